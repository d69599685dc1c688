/*
 * Used as a font cache key: faces are compared by identity and colours by equals, and hashCode
 * mixes the same three fields so equal keys hash alike.
 */
package unnamed;

/**
 * The key of a cached BitmapFont: face, size and colour.
 */
public final class FontKey
{
    public final FontFace face;
    public final int size;
    public final NamedColor color;

    public FontKey(FontFace face, int size, NamedColor color)
    {
        this.face = face;
        this.size = size;
        this.color = color;
    }

    public final boolean equals(Object o)
    {
        if (!(o instanceof FontKey)) return false;
        FontKey k = (FontKey) o;
        return k.face == face && k.size == size && k.color.equals(color);
    }

    public final int hashCode()
    {
        return (face.hashCode() * 37 + size) * 37 + color.hashCode();
    }
}
