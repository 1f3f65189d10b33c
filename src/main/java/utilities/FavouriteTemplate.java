/*
 * Mutable data holder pairing an integer id with an integer position.
 */
package utilities;

public class FavouriteTemplate {
    public int id;
    public int position;

    public FavouriteTemplate() {
    }
}
