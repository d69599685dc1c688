package unnamed;

/**
 * A bitmap font face; its name is its folder under /fonts/.
 */
public final class FontFace
{
    public static final FontFace DEFAULT = new FontFace("default");

    public final String name;

    private FontFace(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}
