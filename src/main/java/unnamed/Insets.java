/*
 * Holds the pixel widths of a frame's four edges, in the order top, left, bottom, right;
 * PopupFrame builds one for its caption bar and border.
 */
package unnamed;

/**
 * The widths of a frame's four edges.
 */
public final class Insets
{
    public final int top, left, bottom, right;

    public Insets(int top, int left, int bottom, int right)
    {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public final int getTop()
    {
        return top;
    }

    public final int getLeft()
    {
        return left;
    }

    public final int getBottom()
    {
        return bottom;
    }

    public final int getRight()
    {
        return right;
    }
}
