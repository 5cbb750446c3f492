package lunar.highspeed.racing.blackjack;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 52 cards in a random order, dealt from the top.
 */
public class RandomDeck {
	private final Card[] cards = new Card[52];
	private int next;

	public RandomDeck() {
		for (int suit = 0; suit < 4; suit++)
			for (int face = 2; face <= 14; face++)
				cards[suit * 13 + face - 2] = new Card(face, suit);
		shuffle();
	}

	public int getNumCards() {
		return cards.length;
	}

	public Card getCard(int i) {
		return cards[i];
	}

	public Card deal() {
		return cards[next++];
	}

	public int getNumCardsLeft() {
		return cards.length - next;
	}

	/** Puts every card back, face up, and shuffles the deck. */
	public void shuffle() {
		List<Card> all = Arrays.asList(cards);
		for (Card card : all)
			card.setVisible(true);
		Collections.shuffle(all);
		next = 0;
	}
}
