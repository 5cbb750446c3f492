/*
 * Plays single blackjack rounds on TrainingAct with its deck replaced by one that deals chosen
 * faces, then checks totals, the status text and what the yes and no views start. Each test fixes
 * the cards through round(), which taps the message to deal, and then hits or stands with the yes
 * and no views. The STREAK extra goes up by one after a win, stays the same after a push and is
 * submitted to leaderboard 9211 on a loss.
 */
package lunar.highspeed.racing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import lunar.highspeed.racing.blackjack.Card;
import lunar.highspeed.racing.blackjack.RandomDeck;

/** One blackjack round per TrainingAct, dealt from a stacked deck. */
@RunWith(RobolectricTestRunner.class)
public class TrainingActTest {
	/**
	 * Face values of the picture cards and the ace as getFaceValue reports them, so a hand reads
	 * as round(0, A, K, ...).
	 */
	static final int J = 11, Q = 12, K = 13, A = 14;

	/**
	 * Starts a round at the given streak whose deck deals the given faces in order (player, player,
	 * dealer's hole card, dealer's up card, then hits), taken from the round's own valued deck.
	 */
	static TrainingAct round(int streak, final int... faces) {
		Intent intent = new Intent().putExtra("STREAK", streak);
		TrainingAct act = Robolectric.buildActivity(TrainingAct.class, intent).setup().get();
		// The activity's own deck stays the source of Card objects, so every dealt card carries
		// the value the game itself assigned.
		final RandomDeck valued = act.deck;
		act.deck = new RandomDeck() {
			final List<Card> dealt = new ArrayList<Card>();

			@Override
			public Card deal() {
				// The next face is chosen by how many cards have been dealt so far; going past the
				// list throws, so each test must name every card the round draws.
				int face = faces[dealt.size()];
				for (int c = 0; c < valued.getNumCards(); c++) {
					Card card = valued.getCard(c);
					// Skipping cards already dealt lets a face repeat, such as two 10s, with each
					// draw taking a different card of that face.
					if (card.getFaceValue() == face && !dealt.contains(card)) {
						dealt.add(card);
						return card;
					}
				}
				throw new AssertionError("no card " + face + " left");
			}
		};
		// The deal is tapped only after the swap, so the stacked deck supplies the round's first
		// card.
		act.message.performClick();
		return act;
	}

	static String text(TrainingAct act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	@Test
	public void tappingTheMessageDealsTwoCardsEachWithTheDealersFirstHidden() {
		// 10 and 7 make the player's 17, while the hole card 9 stays hidden as ?.
		TrainingAct act = round(0, 10, 7, 9, 5);
		assertEquals(View.VISIBLE, act.yes.getVisibility());
		assertEquals(2, act.playerHand.size());
		assertEquals(2, act.dealerHand.size());
		assertEquals("?", act.dealerHand.get(0).toString());
		assertEquals("Player:\n 17\n Win :0", text(act, R.id.player_msg));

		ListView dealerCards = act.findViewById(R.id.dealer_listview);
		View row = dealerCards.getAdapter().getView(0, null, dealerCards);
		assertEquals("?", ((TextView) row.findViewById(R.id.name)).getText().toString());

		ListView playerCards = act.findViewById(R.id.player_listview);
		playerCards.performItemClick(null, 0, 0);
		assertEquals("Viewing " + act.playerHand.get(0) + " Card", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dealerDrawsToSeventeenAndALossSubmitsTheStreakAndCloses() {
		// The dealer's 9 and 5 make 14, under 17, so it draws 2 for 16 and then 3 for 19, which
		// beats 17; a streak of 2 is then submitted as 2.0.
		TrainingAct act = round(2, 10, 7, 9, 5, 2, 3);
		act.no.performClick();
		assertEquals(4, act.dealerHand.size());
		assertEquals(19, act.dealerPoints);
		assertEquals("YOU LOSE...", text(act, R.id.status_message));
		assertEquals("Dealer:\n 19", text(act, R.id.dealer_msg));

		act.yes.performClick();
		assertNull(shadowOf(act).getNextStartedActivity());
		assertTrue(act.isFinishing());
		assertEquals("submitScore 9211 2.0", ShadowLog.getLogsForTag("Swarm").get(0).msg);
	}

	@Test
	public void aWinThenOkOpensTheNextRoundWithTheStreakRaised() {
		// 10 and 9 make 19 against the dealer's Q and 7, which is 17; the dealer stands on two
		// cards and loses.
		TrainingAct act = round(3, 10, 9, Q, 7);
		act.no.performClick();
		assertEquals(2, act.dealerHand.size());
		assertEquals("YOU WIN...", text(act, R.id.status_message));
		assertEquals(View.GONE, act.no.getVisibility());

		act.yes.performClick();
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(TrainingAct.class.getName(), next.getComponent().getClassName());
		assertEquals(4, next.getIntExtra("STREAK", -1));
		assertEquals("unlock achievement 13395", ShadowLog.getLogsForTag("Swarm").get(0).msg);
		assertTrue(act.isFinishing());
	}

	@Test
	public void aPushThenOkReplaysAtTheSameStreak() {
		// K counts ten, so both sides hold 18 and the round is a push.
		TrainingAct act = round(3, 10, 8, K, 8);
		act.no.performClick();
		assertEquals("PUSH...", text(act, R.id.status_message));
		act.yes.performClick();
		assertEquals(3, shadowOf(act).getNextStartedActivity().getIntExtra("STREAK", -1));
	}

	@Test
	public void aBustShowsTheHoleCardAndEndsTheRun() {
		// 10 and 6 make 16, and hitting J adds ten for 26, a bust that turns the hole card face
		// up.
		TrainingAct act = round(1, 10, 6, 10, 7, J);
		act.yes.performClick();
		assertEquals("YOU BUST, YOU LOSE", text(act, R.id.status_message));
		assertTrue(act.dealerHand.get(0).getVisible());
		act.no.performClick();
		assertNull(shadowOf(act).getNextStartedActivity());
		assertTrue(act.isFinishing());
	}

	@Test
	public void anAceCountsElevenOrOneAndPicturesTen() {
		// A and 5 make a soft 16; hitting K would give 27 with the ace at eleven, so the ace drops
		// to one and the total stays 16.
		TrainingAct soft = round(0, A, 5, 10, 7, K);
		assertEquals(16, soft.playerPoints);
		soft.yes.performClick();
		assertEquals(16, soft.playerPoints);

		// A and K make 21 on two cards and win without any stand, with the dealer's 17 revealed.
		TrainingAct blackjack = round(0, A, K, 10, 7);
		assertEquals(21, blackjack.playerPoints);
		assertEquals("YOU WIN...", text(blackjack, R.id.status_message));
		assertEquals("Dealer:\n 17", text(blackjack, R.id.dealer_msg));
	}

	@Test
	public void theDeckDealsFiftyTwoDifferentCardsAndShuffleTakesThemBack() {
		// Compares string forms, so 52 distinct strings show that no card repeats before the deck
		// runs out.
		RandomDeck deck = new RandomDeck();
		java.util.Set<String> seen = new java.util.HashSet<String>();
		while (deck.getNumCardsLeft() > 0)
			seen.add(deck.deal().toString());
		assertEquals(52, seen.size());
		deck.shuffle();
		assertEquals(52, deck.getNumCardsLeft());
	}
}
