package common.base.text.util;

/**
 * Joins text pieces in order; toString() gives the plain concatenation.
 */
public class StyledTextBuilder {

    private final StringBuilder text;

    private StyledTextBuilder(String start) {
        text = new StringBuilder(start);
    }

    public static StyledTextBuilder create(String start) {
        return new StyledTextBuilder(start);
    }

    public static StyledTextBuilder newBuilder(String start) {
        return new StyledTextBuilder(start);
    }

    public StyledTextBuilder append(String piece) {
        text.append(piece);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
