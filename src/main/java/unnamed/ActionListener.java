package unnamed;

/**
 * Told when a row of a list is chosen, with the row's label.
 */
public interface ActionListener
{
    public void onAction(String label);
}
