package lunar.highspeed.racing.blackjack;

/**
 * A playing card. The face value runs 2 to 14: 11 to 13 are the picture cards and 14 the ace. The
 * point value starts as the face value; the game may change it.
 */
public class Card {
	private static final String[] SUITS = { "Clubs", "Diamonds", "Hearts", "Spades" };
	private static final String[] SYMBOLS = { "\u2663", "\u2666", "\u2665", "\u2660" };
	private static final String[] FACES = { "Two", "Three", "Four", "Five", "Six", "Seven",
			"Eight", "Nine", "Ten", "Jack", "Queen", "King", "Ace" };

	private final int faceValue;
	private final int suit;
	private int value;
	private boolean visible = true;

	public Card(int faceValue, int suit) {
		this.faceValue = faceValue;
		this.suit = suit;
		this.value = faceValue;
	}

	public int getFaceValue() {
		return faceValue;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isPictureCard() {
		return faceValue >= 11 && faceValue <= 13;
	}

	/** The points the card counts for now. */
	public int getActualValue() {
		return value;
	}

	/** "2" to "10", then "J", "Q", "K" and "A". */
	public String getValueString() {
		return faceValue <= 10 ? String.valueOf(faceValue) : FACES[faceValue - 2].substring(0, 1);
	}

	public String getSuitString() {
		return SUITS[suit];
	}

	public String getFaceString() {
		return FACES[faceValue - 2];
	}

	/** The value and suit, or "?" while the card is face down. */
	@Override
	public String toString() {
		return visible ? getValueString() + SYMBOLS[suit] : "?";
	}
}
