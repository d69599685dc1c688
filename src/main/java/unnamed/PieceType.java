/*
 * Defines the twelve pieces as fixed instances, each putting itself into ALL at its index, so a
 * piece can be found from a number.
 */
package unnamed;

/**
 * The twelve chess pieces. A piece's name is the name of its picture.
 */
public final class PieceType
{
    /**
     * All pieces, each at its index.
     */
    public static final PieceType[] ALL = new PieceType[12];

    public static final PieceType WHITE_KING = new PieceType(0, "white_king");
    public static final PieceType WHITE_QUEEN = new PieceType(1, "white_queen");
    public static final PieceType WHITE_ROOK = new PieceType(2, "white_rook");
    public static final PieceType WHITE_BISHOP = new PieceType(3, "white_bishop");
    public static final PieceType WHITE_KNIGHT = new PieceType(4, "white_knight");
    public static final PieceType WHITE_PAWN = new PieceType(5, "white_pawn");
    public static final PieceType BLACK_KING = new PieceType(6, "black_king");
    public static final PieceType BLACK_QUEEN = new PieceType(7, "black_queen");
    public static final PieceType BLACK_ROOK = new PieceType(8, "black_rook");
    public static final PieceType BLACK_BISHOP = new PieceType(9, "black_bishop");
    public static final PieceType BLACK_KNIGHT = new PieceType(10, "black_knight");
    public static final PieceType BLACK_PAWN = new PieceType(11, "black_pawn");

    /**
     * GameStore saves a piece as this index plus 1, so changing indices changes what saved games
     * mean.
     */
    public final int index;
    public final String name;

    private PieceType(int index, String name)
    {
        this.index = index;
        this.name = name;
        ALL[index] = this;
    }

    public final String toString()
    {
        return name;
    }
}
