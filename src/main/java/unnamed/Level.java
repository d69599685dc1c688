package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The difficulty levels, in order. A level is stored as its 1-based position.
 */
public final class Level
{
    private static final Vector levels = new Vector();

    static
    {
        new Level("Easy");
        new Level("Normal");
        new Level("Hard");
    }

    public final String name;

    private Level(String name)
    {
        this.name = name;
        levels.addElement(this);
    }

    public static Enumeration elements()
    {
        return levels.elements();
    }

    public final String toString()
    {
        return name;
    }
}
