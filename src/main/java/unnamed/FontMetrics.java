package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class FontMetrics {
	/**
	 * Both tables cover characters 32 to 255; a character's slot is its code minus 32.
	 */
	public final byte[] widths = new byte[224];
	
	public final short[] offsets = new short[224];
	
	public FontMetrics(String s) throws IOException {
		// Widths must load first, because loadOffsets falls back to summing the widths when no
		// offset file exists.
		loadWidths(s + 'w' + 'i' + 'd' + 't' + 'h' + '_' + 'd' + 'a' + 't' + 'a' + '.' + 'f' + 'd' + 't');
		loadOffsets(s + 'o' + 'f' + 'f' + 's' + 'e' + 't' + '_' + 'd' + 'a' + 't' + 'a' + '.' + 'f' + 'd' + 't');
	}

	// Characters outside the supported range are drawn as '#'
	public final int charWidth(char a) {
		return widths[(a < 32 || a > 255 ? 35 : a) - 32];
	}
	
	public final int charOffset(char a) {
		return offsets[(a < 32 || a > 255 ? 35 : a) - 32];
	}
	
	private final void loadWidths(String filename) throws IOException {
		InputStream is = getClass().getResourceAsStream(filename); 
		if(is == null) throw new IOException();
		try {
			for(int i=0; i < 224; i++) {
				widths[i] = (byte) is.read();
			}
		} finally {
			try {
				is.close();
			} catch(IOException e) {}
		}
	}
	
	private final void loadOffsets(String filename) throws IOException {
		InputStream is = getClass().getResourceAsStream(filename);
		if(is == null) {
			// Without an offset file the glyphs are assumed to be packed with one pixel spacing
			int offset = 0;
			// offsets[0] stays 0. Example: widths 3 and 4 give offsets 0, 4 and 9.
			for(int i=1; i < 224; i++) {
				offset += widths[i - 1];
				offset++;
				offsets[i] = (short) offset;
			}
			return;
		}
		try {
			// Each entry is a character byte followed by its decimal offset and a ','
			StringBuffer sb = new StringBuffer();
			for(int i=0; i < 224; i++) {
				int charCode = is.read();
				char b;
				do {
					int c = is.read();
					// A file that ends before all entries and their ',' are read is broken
					if(c < 0) throw new IOException();
					b = (char) c;
					if(b != ',') {
						sb.append(b);
					}
				} while(b != ',');
				// The leading character byte picks the slot, so entries may come in any order. The
				// cleared buffer holds at most 10 digits.
				offsets[charCode - 32] = (short) Integer.parseInt(sb.toString());
				sb.delete(0, 10);
			}
		} finally {
			try {
				is.close();
			} catch(IOException e) {}
		}
	}
}
