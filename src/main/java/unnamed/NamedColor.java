/*
 * Immutable pairing of a display name with an int colour written as 0xRRGGBB, plus shared
 * constants that components pass around. getRgb yields the value that Graphics.setColor takes, and
 * toString yields the name.
 */
package unnamed;

/**
 * This named color type is to replace built-in color encoding methods for
 * clarity and for grouping purposes.
 */

public final class NamedColor
{
    public static final NamedColor WHITE = new NamedColor("white", 0xffffff);
    public static final NamedColor YELLOW;
    public static final NamedColor BLUE;
    public static final NamedColor DARK_BLUE;
    public static final NamedColor BLACK;
    public static final NamedColor LIGHT_BLUE;
    public static final NamedColor DARK_PURPLE;
    public static final NamedColor LIGHT_PURPLE;

    public final String name;
    public final int rgb;

    /**
     * The static block runs after WHITE is built, so every constant is assigned before any other
     * class reads one.
     */
    static
    {
        new NamedColor("green", 0x71ff71);
        new NamedColor("buttongreen", 0x33ff00);
        YELLOW = new NamedColor("yellow", 0xffff00);
        BLUE = new NamedColor("blue", 0x9f9fff);
        DARK_BLUE = new NamedColor("darkblue", 0x6600cc);
        BLACK = new NamedColor("black", 0);
        new NamedColor("red", 0xff0000);
        new NamedColor("meangreen", 0xccff00);
        new NamedColor("orange", 0xff9933);
        new NamedColor("hotpink", 0xff00ff);
        new NamedColor("lightpink", 0xff66ff);
        new NamedColor("lightyellow", 0xffff99);
        LIGHT_BLUE = new NamedColor("lightblue", 0xb9b9ff);
        new NamedColor("purple", 0x5b00e6);
        DARK_PURPLE = new NamedColor("darkpurple", 0x990033);
        LIGHT_PURPLE = new NamedColor("lightpurple", 0xff719f);
    }

    public NamedColor(String name, int rgb)
    {
        this.name = name;
        this.rgb = rgb;
    }

    public final String toString()
    {
        return name;
    }

    public final int getRgb()
    {
        return rgb;
    }

    public final boolean equals(Object o)
    {
        if (o == this) return true;
        if (!(o instanceof NamedColor)) return false;
        NamedColor c = (NamedColor) o;
        // Both fields must match, so two colours with the same rgb but different names are not
        // equal; name must be non-null for this and hashCode.
        return (c.rgb == rgb) && (c.name.equals(name));
    }

    public final int hashCode()
    {
        // Combines the same two fields that equals compares, so equal colours hash alike; for
        // BLACK the result is (17*37+0)*37 = 23273 plus "black".hashCode().
        int r = 17;
        r *= 37;
        r += rgb;
        r *= 37;
        r += name.hashCode();
        return r;
    }
}
