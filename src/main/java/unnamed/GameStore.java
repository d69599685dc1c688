package unnamed;

import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Up to five saved games in the "games" record store, numbered from 1 and filled from the front.
 * A game is its board: one byte a square, 0 for an empty one, else the piece's index plus 1.
 */
public final class GameStore
{
    public static final GameStore INSTANCE = new GameStore();
    public static final String STORE_NAME = "games";

    /**
     * The game that is saved and loaded, handed on by the MIDlet.
     */
    public ChessGame game;

    public final synchronized int getSavedCount()
    {
        try
        {
            RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
            try
            {
                return rs.getNumRecords();
            }
            finally
            {
                rs.closeRecordStore();
            }
        }
        catch (RecordStoreException e)
        {
            return 0;
        }
    }

    /**
     * Writes the game's board as game n, or as the next game when n is past the last one.
     */
    public final synchronized void saveGame(int n) throws IOException
    {
        byte[] data = new byte[64];
        for (int i = 0; i < 64; i++)
        {
            if (game.board[i] != null) data[i] = (byte) (game.board[i].index + 1);
        }
        try
        {
            RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
            try
            {
                if (n <= rs.getNumRecords()) rs.setRecord(n, data, 0, data.length);
                else rs.addRecord(data, 0, data.length);
            }
            finally
            {
                rs.closeRecordStore();
            }
        }
        catch (RecordStoreException e)
        {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Puts game n's board into the game, which then runs.
     */
    public final synchronized void loadGame(int n) throws IOException
    {
        byte[] data;
        try
        {
            RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
            try
            {
                data = rs.getRecord(n);
            }
            finally
            {
                rs.closeRecordStore();
            }
        }
        catch (RecordStoreException e)
        {
            throw new IOException(e.getMessage());
        }
        for (int i = 0; i < 64; i++)
        {
            game.board[i] = data[i] == 0 ? null : PieceType.ALL[data[i] - 1];
        }
        game.start();
    }
}
