/*
 * JUnit tests that run the plug-in inside the console-driven Server. start loads it from the
 * compiled classes in target/classes and feeds it console actions, then each test checks health,
 * position, inventory or lines of the shared log. Most use duel's scene, a shooter with a bow and
 * two arrows ten blocks from a target, and the expected numbers below come from that geometry.
 */
package fr.galtaria.warshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

/** Each job of the plug-in, loaded and driven as the stand-in server's console does. */
public class BowEffectTest {

	/**
	 * Each test method gets a fresh log, but start never clears it, so within one test out and
	 * count also see earlier servers' lines.
	 */
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();
	private Server server;

	/**
	 * Each call makes a new Server on the same log, which also becomes Bukkit's server, and needs
	 * the main classes compiled into target/classes.
	 */
	private void start(String... actions) throws Exception {
		server = new Server(new PrintStream(log, true, "UTF-8"));
		server.enable(new File("target/classes"));
		for (String action : actions) server.handle(action);
	}

	/** Steve at 0 64 0 with the bow in hand and two arrows, Alex ten blocks east of him. */
	private void duel(String bow, String... actions) throws Exception {
		start("join Steve 0 64 0", "join Alex 10 64 0", "Steve /BowEffect " + bow, "give Steve arrow 2");
		for (String action : actions) server.handle(action);
	}

	private String out() throws Exception {
		return log.toString("UTF-8");
	}

	private Player player(String name){
		return server.getPlayerExact(name);
	}

	private ItemStack arrows(){
		return player("Steve").getInventory().getItem(1);
	}

	/**
	 * Limit -1 keeps trailing empty parts, so a match at the very end still counts: "ab,cd," split
	 * on "," gives 3 parts, hence 2.
	 */
	private int count(String text) throws Exception {
		return out().split(Pattern.quote(text), -1).length - 1;
	}

	@Test
	public void commandGivesTheNamedBow() throws Exception {
		String[] names = {"Explosif", "Poulet", "Ender", "Fireball", "Heroique", "Eclair", "Divin", "Random", "Wither"};
		start("join Steve 0 64 0");
		for (int i = 0; i < names.length; i++) {
			server.handle("Steve /BowEffect " + names[i]);
			assertEquals(Material.BOW, player("Steve").getInventory().getItem(i).getType());
			assertTrue(out().contains("Vous avez re\ufffdus l'arc " + names[i]));
		}
		assertEquals(ChatColor.GRAY + "Arc " + ChatColor.YELLOW + "Eclair", player("Steve").getInventory().getItem(5).getItemMeta().getDisplayName());
	}

	@Test
	public void listAnswersTheNineNames() throws Exception {
		start("join Steve 0 64 0", "Steve /BowEffect list");
		assertTrue(out().contains("Poulet Ender Explosif Fireball Heroique Eclair Divin Random Wither"));
	}

	@Test
	public void commandRefusals() throws Exception {
		// Expects two usage lines to Steve, refusals for the unknown bow and for the console,
		// which is not a player, and no bow given.
		start("join Steve 0 64 0", "Steve /BowEffect", "Steve /BowEffect Eclair Ender", "Steve /BowEffect Arbalete", "/BowEffect list");
		assertEquals(2, count("[Steve] " + ChatColor.RED + "/BowEffect <bow/list>"));
		assertTrue(out().contains("Cette arc n'existe pas"));
		assertTrue(out().contains("Commande r\ufffdserv\ufffd au joueurs"));
		assertNull(player("Steve").getInventory().getItem(0));
	}

	@Test
	public void explosifLandingHurtsAndPushesThoseNear() throws Exception {
		duel("Explosif", "join Bob 10 64 -4", "shoot Steve 10 64 -3");
		// The arrow lands at 10 64 -3, 3 blocks from Alex's feet and 1 from Bob's, hitting neither
		// body; expected damage is 8 minus the squared distance over 9: 7 for Alex, 8 - 1/9 for
		// Bob.
		assertEquals(20 - (8 - 9 / 9.0), player("Alex").getHealth(), 1e-6);
		assertEquals(20 - (8 - 1 / 9.0), player("Bob").getHealth(), 1e-6); // the nearer, the harder
		assertEquals(0.5, player("Alex").getVelocity().getY(), 1e-6);
		assertEquals(20, player("Steve").getHealth(), 0);
	}

	@Test
	public void pouletShootsAnEggThatBlastsWithoutChicken() throws Exception {
		duel("Poulet", "join Bob 10 64 2", "shoot Steve Alex");
		assertTrue(out().contains("Steve launches Egg"));
		assertEquals(1, arrows().getAmount());
		assertTrue(out().contains("Alex takes 3.0 damage from Steve"));
		assertTrue(player("Alex").getHealth() < 17);
		assertTrue(player("Bob").getHealth() < 20);
		// Hit by the egg, Alex must lose over 3 more than Bob, whom only the blast reaches.
		assertTrue(player("Alex").getHealth() < player("Bob").getHealth() - 3); // the nearer, the harder
		assertFalse(out().contains("Chicken is born"));
	}

	@Test
	public void enderSwapsPlacesAndAngles() throws Exception {
		duel("Ender", "shoot Steve Alex");
		assertEquals(10, player("Steve").getLocation().getX(), 1e-6);
		// shoot turned Steve to yaw atan2(-10, 0) = -90 to face Alex, who kept yaw 0; the swap
		// gives each the other's place and angle.
		assertEquals(0, player("Steve").getLocation().getYaw(), 1e-6);
		assertEquals(0, player("Alex").getLocation().getX(), 1e-6);
		assertEquals(-90, player("Alex").getLocation().getYaw(), 1e-3); // Steve aimed east, at Alex
		assertEquals(15, player("Alex").getHealth(), 0);
	}

	@Test
	public void fireballBurnsTheTarget() throws Exception {
		duel("Fireball", "shoot Steve Alex");
		assertTrue(out().contains("Steve launches SmallFireball"));
		assertEquals(1, arrows().getAmount());
		assertEquals(15, player("Alex").getHealth(), 0);
		assertEquals(10, player("Alex").getFireTicks());
	}

	@Test
	public void heroiqueShootsFiveArrowsThatCostFive() throws Exception {
		duel("Heroique", "shoot Steve Alex");
		assertEquals(5, count("Steve launches Arrow"));
		assertEquals(15, player("Alex").getHealth(), 0);
	}

	@Test
	public void eclairStrikesThoseNearOrWhereItLands() throws Exception {
		duel("Eclair", "shoot Steve 10 64 -2");
		// Landing at 10 64 -2, 2 blocks from Alex, the bolt strikes his feet and he loses 8 - 2²/5
		// = 7.2.
		assertTrue(out().contains("lightning strikes at 10.00 64.00 0.00"));
		assertEquals(20 - (8 - 4 / 5.0), player("Alex").getHealth(), 1e-6);

		server.handle("water -10 64 5");
		server.handle("join Bob -10 64 5");
		server.handle("shoot Steve -10 64 0");
		assertTrue(out().contains("lightning strikes at -10.00 64.00 0.00"));
		assertTrue(out().contains("particles SPLASH x1 at -10.00 64.00 5.00"));
		// The second landing is 5 blocks from Bob, so the bolt falls there; Bob, in water, still
		// loses 6.
		assertEquals(20 - 6, player("Bob").getHealth(), 1e-6); // Bob stands in the water
	}

	@Test
	public void divinHealsTheShooterByHalf() throws Exception {
		duel("Divin", "health Steve 10", "shoot Steve Alex");
		assertEquals(15, player("Alex").getHealth(), 0);
		// Alex loses 5 and Steve, at 10, gains half of it: 12.5.
		assertEquals(12.5, player("Steve").getHealth(), 0);
	}

	@Test
	public void randomDoesExactlyOneBowsEffect() throws Exception {
		duel("Random", "shoot Steve Alex");
		Set<String> effects = new HashSet<>();
		// A projectile prints as its name plus its metadata keys, as in Arrow[Explosion] hits
		// Alex; this gathers those bracketed keys, of which exactly one distinct one must appear.
		Matcher hit = Pattern.compile("\\[(.+?)\\] (hits|lands)").matcher(out());
		while (hit.find()) effects.add(hit.group(1));
		assertEquals(1, effects.size());
		assertTrue(effects.iterator().next().matches("egg|Ender|Explosion|fireball|H\ufffdro\ufffdque|Eclair|Divin|Wither"));
	}

	@Test
	public void witherSkullHitsAndBlastsWithoutExploding() throws Exception {
		duel("Wither", "join Bob 10 64 2", "shoot Steve Alex");
		assertTrue(out().contains("Steve launches WitherSkull"));
		assertEquals(1, arrows().getAmount());
		// Losing over 9 is more than the 8 the server gives a skull, so the blast adds to it; no
		// explodes line means the prime was cancelled.
		assertTrue(player("Alex").getHealth() < 20 - 9);
		assertTrue(player("Bob").getHealth() < 20);
		assertFalse(out().contains("explodes"));
	}

	@Test
	public void plainBowShootsAPlainArrow() throws Exception {
		start("join Steve 0 64 0", "join Alex 10 64 0", "give Steve bow 1", "give Steve arrow 2", "shoot Steve Alex");
		assertFalse(out().contains("Could not pass"));
		assertEquals(20 - 6, player("Alex").getHealth(), 0);
	}

	@Test
	public void useArrowTakesNothingInCreativeAndEmptiesTheLastSlot() throws Exception {
		duel("Fireball", "gamemode Steve creative", "shoot Steve Alex");
		assertEquals(2, arrows().getAmount());
		// Back in survival, two shots spend both arrows, and slot 1 must then hold an AIR stack,
		// not null.
		server.handle("gamemode Steve survival");
		server.handle("shoot Steve Alex");
		server.handle("shoot Steve Alex");
		assertEquals(Material.AIR, arrows().getType());
	}

	@Test
	public void divinNeverHealsAboveTheMaximum() throws Exception {
		duel("Divin", "health Steve 19", "shoot Steve Alex");
		assertEquals(20, player("Steve").getHealth(), 0);
		server.handle("shoot Steve Alex");
		assertEquals(20, player("Steve").getHealth(), 0);
		assertEquals(10, player("Alex").getHealth(), 0);
	}

	@Test
	public void blastsSkipTheirShooter() throws Exception {
		for (String bow : new String[] {"Explosif", "Wither", "Eclair"}) {
			// The arrow lands 2 blocks from Steve's feet, where Explosif's formula would still
			// give 8 - 4/9, so his full health shows each blast skips him.
			duel(bow, "shoot Steve 2 64 0");
			assertTrue(out().contains("lands at 2.00 64.00 0.00"));
			assertEquals(bow, 20, player("Steve").getHealth(), 0);
		}
	}
}
