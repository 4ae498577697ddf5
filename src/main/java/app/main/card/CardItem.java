package app.main.card;

/**
 * One entry of the home chart card: the formatted value and its position as text.
 */
public class CardItem {
    public String value;
    public String index;
}
