package app.callerid;

/**
 * Class to represent a single review
 */
public final class Review {
    private String reviewText;
    /**
     * Any int is stored; there is no range check on stars.
     */
    private int numberOfStars;
    private String company;

    /**
     * Fields start as null and 0 until the setters are called.
     */
    public Review() {
    }

    /**
     * Gets the review text
     */
    public String getReviewText() {
        return reviewText;
    }

    /**
     * Sets the review text
     */
    public void setReviewText(String text) {
        this.reviewText = text;
    }

    /**
     * gets the number of stars
     */
    public int getNumberOfStars() {
        return numberOfStars;
    }

    /**
     * sets the number of stars
     */
    public void setNumberOfStars(int stars) {
        this.numberOfStars = stars;
    }

    @Override
    public String toString() {
        return "Review [review=" + reviewText + ", numberOfStars=" + numberOfStars + ", company=" + company
                + "]";
    }
}
