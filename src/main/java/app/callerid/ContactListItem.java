/*
 * Value holder for one contact row: title, description, rating, phone number, type and image
 * color, exposed only through getters. No constructor or setter assigns the fields, so an instance
 * made with new holds null strings and zero ints.
 */
package app.callerid;

public final class ContactListItem {
    private String title;
    private String description;
    private int rating;
    private String phoneNumber;
    private int type;
    private int imageColor;

    public int getImageColor() {
        return imageColor;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getRating() {
        return rating;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // The label is "ABListItem", not the class name, which matters when searching logs for
        // these items.
        return "ABListItem{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", rating=" + rating +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", type=" + type +
                ", imageColor=" + imageColor +
                '}';
    }
}
