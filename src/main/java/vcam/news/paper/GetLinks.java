/*
 * Maps a label chosen in the app to the address string to open, through one static method that
 * reads settings from the given SharedPreferences and keeps no state of its own. Labels are tested
 * one by one against a fixed list. Each hit yields one of three things: a constant address, a
 * stored override with a built-in default, or an address picked by a phone/tablet test on two
 * preferences. The label "Webbrowser" comes back unchanged. Any other label drops one trailing
 * space and is looked up in a user-defined list of custom entries kept in a single preference
 * string; with no match, the trimmed label itself is returned.
 */
package vcam.news.paper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Has no fields and only static code, so Link needs no instance, and repeated calls with the same
 * label and preferences give the same result.
 */
public class GetLinks {

	/**
	 * Tests the label against each fixed label in order, and the first equal one decides. Matching
	 * is exact and case-sensitive, because compareTo returns 0 only for equal strings. A null
	 * label throws NullPointerException at the first comparison, before any preference is read.
	 */
	@SuppressWarnings("ConstantConditions")
	public static String Link(String Paper, SharedPreferences sharedpreferences, Context context){

		// Fixed-address branches like this one read no preferences at all. Changing their target
		// means editing the constant in the branch.
		if ((Paper.compareTo("DR TV")==0)){
			Paper="https://www.dr.dk/drtv/";

		}else if ((Paper.compareTo("DR TV oversigt")==0)){
			// User-overridable address: a value stored under this key is returned as is, even an
			// empty one. Only when the key is absent is the literal default used.
			Paper=sharedpreferences.getString("NewsPaper_HTTP_DRTV", "https://www.dr.dk/drtv/tv-guide");

		}else if ((Paper.compareTo("Tvguide.dk")==0)){
			Paper=sharedpreferences.getString("NewsPaper_HTTP_TVGUIDE", "https://www.tvguide.dk/");

		}else if ((Paper.compareTo("TvTvTv.dk")==0)){
			Paper=sharedpreferences.getString("NewsPaper_HTTP_TVTVTV", "https://www.tvtvtv.dk/");

		}else if ((Paper.compareTo("DR Nyheder")==0)){
			// The tablet branch is taken when Force_Tablet is "Tablet", or when Force_Tablet is
			// "Auto" (also its value when unset) and Phone_Tablet is "Tablet". Trace:
			// Phone_Tablet="Tablet" with Force_Tablet unset gives "Auto", so tablet. Phone_Tablet
			// unset reads as "", so phone unless forced. Any Force_Tablet value other than "Auto"
			// or "Tablet" picks phone even on a tablet.
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				// Tablet and phone keep separate preference keys, so each can be overridden on its
				// own even though both defaults are the same address.
				Paper=sharedpreferences.getString("NewsPaper_HTTP_DRNYHEDERTABLET", "https://www.dr.dk/nyheder");

			}else{
				Paper=sharedpreferences.getString("NewsPaper_HTTP_DRNYHEDER", "https://www.dr.dk/nyheder");

			}
		}else if ((Paper.compareTo("DR Live-TV")==0)){
			// Same device test as above. The two keys here follow different naming patterns, and
			// an override applies only when written under exactly the key read in that branch.
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper=sharedpreferences.getString("NewsPaper_TABLET_DRLiveTV", "https://www.dr.dk/tv/live/");

			}else{
				Paper=sharedpreferences.getString("NewsPaper_HTTP_DRLiveTV", "https://www.dr.dk/tv/live/");

			}
		}else if ((Paper.compareTo("DMI Vejr")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				// As with every key in this method, only this exact spelling is read; a value
				// stored under a similar key is ignored.
				Paper=sharedpreferences.getString("NewsPaper_HTTP_DMITABLETR", "https://www.dmi.dk/");

			}else{
				Paper=sharedpreferences.getString("NewsPaper_HTTP_DMI", "https://www.dmi.dk/");

			}
		}else if ((Paper.compareTo("Vejret")==0)){
			// The default here is a search query rather than a site root, so with no stored
			// override the result is a search results page.
			Paper=sharedpreferences.getString("NewsPaper_HTTP_Vejret", "https://www.google.dk/search?q=Vejr");

		}else if ((Paper.compareTo("Lokal Avisen")==0)){
			Paper=sharedpreferences.getString("NewsPaper_HTTP_LOKALAVISEN", "https://www.lokalavisen.dk/");

		}else if ((Paper.compareTo("Jyllands-Posten")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper=sharedpreferences.getString("NewsPaper_HTTP_JPTABLET", "https://jyllands-posten.dk/");

			}else{
				Paper=sharedpreferences.getString("NewsPaper_HTTP_JP", "https://jyllands-posten.dk/");

			}
		}else if ((Paper.compareTo("TV2 Nyhederne")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				// Both branches assign the same constant, so the result for this label does not
				// depend on the device setting. Many labels below follow this same shape.
				Paper="https://nyheder.tv2.dk/";

			}else{
				Paper="https://nyheder.tv2.dk/";

			}

		}else if ((Paper.compareTo("B.T.")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://www.bt.dk/";

			}else{
				Paper="https://www.bt.dk/";

			}

		}else if ((Paper.compareTo("Ingeniøren")==0)){
			// Labels without a device test, like this one, skip the Phone_Tablet and Force_Tablet
			// reads entirely.
			Paper="https://ing.dk/";

		}else if ((Paper.compareTo("Ekstra Bladet")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://ekstrabladet.dk/";

			}else{
				Paper="https://ekstrabladet.dk/";

			}

		}else if ((Paper.compareTo("Børsen Online")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://borsen.dk/";

			}else{
				Paper="https://borsen.dk/";

			}

		}else if ((Paper.compareTo("Politiken")==0)){
			Paper="https://politiken.dk/";

		}else if ((Paper.compareTo("Information.dk")==0)){
			Paper="https://www.information.dk/";

		}else if ((Paper.compareTo("LocalEyes.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://localeyes.dk/";

			}else{
				Paper="https://localeyes.dk/";

			}

		}else if ((Paper.compareTo("Dagens.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://www.dagens.dk/";

			}else{
				Paper="https://www.dagens.dk/";

			}

		}else if ((Paper.compareTo("Avisen.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://www.avisen.dk/";

			}else{
				Paper="https://www.avisen.dk/";

			}

		}else if ((Paper.compareTo("AOK.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://www.berlingske.dk/aok";

			}else{
				Paper="https://www.berlingske.dk/aok";

			}

		}else if ((Paper.compareTo("Sjællands Nyheder")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://sn.dk/";

			}else{
				Paper="https://sn.dk/";

			}

		}else if ((Paper.compareTo("Berlingske Tidende")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://www.berlingske.dk/";

			}else{
				Paper="https://www.berlingske.dk/";

			}

		}else if ((Paper.compareTo("Berlingske Business")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://www.berlingske.dk/business";

			}else{
				Paper="https://www.berlingske.dk/business";

			}

		}else if ((Paper.compareTo("Billed-Bladet")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://www.billedbladet.dk/";

			}else{
				Paper="https://www.billedbladet.dk/";

			}

		}else if ((Paper.compareTo("SE og HØR")==0) || (Paper.compareTo("SE og HøR")==0)){
			// Two spellings of this label reach the branch; they differ only in the case of one
			// letter, since matching is otherwise case-sensitive.
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://www.seoghoer.dk/";

			}else{
				Paper="https://www.seoghoer.dk/";

			}

		}else if ((Paper.compareTo("Videnskab.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://videnskab.dk/";

			}else{
				Paper="https://videnskab.dk/";

			}

		}else if ((Paper.compareTo("Illustreret Videnskab")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://illvid.dk/";

			}else{
				Paper="https://illvid.dk/";

			}

		}else if ((Paper.compareTo("Midtjyllands Avis")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://www.midtjyllandsavis.dk/";

			}else{
				Paper="https://www.midtjyllandsavis.dk/";

			}

		}else if ((Paper.compareTo("Århus Stiftstidende")==0)){
			Paper="https://stiften.dk/";

		}else if ((Paper.compareTo("Nordjyske.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://nordjyske.dk/";

			}else{
				Paper="https://nordjyske.dk/";

			}

		}else if ((Paper.compareTo("Jydske Vestkysten")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://jv.dk/";

			}else{
				Paper="https://jv.dk/";

			}

		}else if ((Paper.compareTo("Fyens Stiftstidende")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://fyens.dk/";

			}else{
				Paper="https://fyens.dk/";

			}

		}else if ((Paper.compareTo("Bornholm.nu")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://bornholm.nu/";

			}else{
				Paper="https://bornholm.nu/";

			}

		}else if ((Paper.compareTo("Bornholmstidende")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://www.tidende.dk/";

			}else{
				Paper="https://www.tidende.dk/";

			}

		}else if ((Paper.compareTo("Kristeligt Dagblad")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://www.kristeligt-dagblad.dk/";

			}else{
				Paper="https://www.kristeligt-dagblad.dk/";

			}

		}else if ((Paper.compareTo("Folkeskolen.dk")==0)){
			Paper="https://www.folkeskolen.dk/";

		}else if ((Paper.compareTo("Horsens Folkeblad")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://hsfo.dk/";

			}else{
				Paper="https://hsfo.dk/";

			}

		}else if ((Paper.compareTo("Vejle Amts Folkeblad")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://vafo.dk/";

			}else{
				Paper="https://vafo.dk/";

			}

		}else if ((Paper.compareTo("Fredericia Dagblad")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://frdb.dk/";

			}else{
				Paper="https://frdb.dk/";

			}

		}else if ((Paper.compareTo("Mmm.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://mmm.dk/";

			}else{
				Paper="https://mmm.dk/";

			}

		}else if ((Paper.compareTo("Woman.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://woman.dk/";

			}else{
				Paper="https://woman.dk/";

			}

		}else if ((Paper.compareTo("Femina.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://www.femina.dk/";

			}else{
				Paper="https://www.femina.dk/";

			}

		}else if ((Paper.compareTo("MandeSager.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://mandesager.dk/";

			}else{
				Paper="https://mandesager.dk/";

			}

		}else if ((Paper.compareTo("Bilmagasinet.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://bilmagasinet.dk/";

			}else{
				Paper="https://bilmagasinet.dk/";

			}

		}else if ((Paper.compareTo("Euroman.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://www.euroman.dk/";

			}else{
				Paper="https://www.euroman.dk/";

			}

		}else if ((Paper.compareTo("Bobedre")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://bobedre.dk/";

			}else{
				Paper="https://bobedre.dk/";

			}

		}else if ((Paper.compareTo("Iboligen.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://www.iboligen.dk/";

			}else{
				Paper="https://www.iboligen.dk/";

			}

		}else if ((Paper.compareTo("Superliga.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="http://www.superliga.dk/";

			}else{
				Paper="http://www.superliga.dk/";

			}

		}else if ((Paper.compareTo("Tipsbladet.dk")==0)){

			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://www.tipsbladet.dk/";

			}else{
				Paper="https://www.tipsbladet.dk/";

			}

		}else if ((Paper.compareTo("Live Fodbold")==0)){
			// Resolves to a sub-path on another listed site rather than to a site root, with no
			// device test.
			Paper="https://ekstrabladet.dk/sport/kampe/";
		}else if ((Paper.compareTo("Sporten.dk")==0)){

			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				// This label also resolves to a sub-path of a site that has its own label above.
				Paper="https://www.bt.dk/sport";

			}else{
				Paper="https://www.bt.dk/sport";

			}

		}else if ((Paper.compareTo("Bold.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				// Unlike most labels, the phone branch here returns a different host from the
				// tablet branch, so the device setting changes the result. A few labels below do
				// the same.
				Paper="https://bold.dk/";

			}else{
				Paper="https://mobil.bold.dk/";

			}

		}else if ((Paper.compareTo("Onside")==0)){

			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="http://www.tv3sport.dk/sport/fodbold/nyheder";

			}else{
				Paper="http://www.tv3sport.dk/sport/fodbold/nyheder";

			}

		}else if ((Paper.compareTo("MobilSiden.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://mobilsiden.dk/";

			}else{
				Paper="https://mobilsiden.dk/";

			}

		}else if ((Paper.compareTo("Appsandroid.dk")==0)){
			Paper="https://www.appsandroid.dk/";

		}else if ((Paper.compareTo("MereMobil.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://meremobil.dk/";

			}else{
				Paper="https://meremobil.dk/";

			}

		}else if ((Paper.compareTo("Version2.dk")==0)){
			Paper="https://www.version2.dk/";

		}else if ((Paper.compareTo("Computerworld.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://www.computerworld.dk/";

			}else{
				Paper="https://www.computerworld.dk/";

			}

		}else if ((Paper.compareTo("ComON")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="http://comon.dk/";

			}else{
				// Phones get the mobile host and tablets the full one, following the same split as
				// the label above.
				Paper="http://m.comon.dk/";

			}
			//Facebook

		}else if ((Paper.compareTo("Facebook")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://facebook.com/";

			}else{
				// Phone layout is sent to the mobile host; tablet layout gets the main host.
				Paper="https://m.facebook.com/";

			}

		}else if ((Paper.compareTo("Bilbasen.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://www.bilbasen.dk/";

			}else{
				Paper="https://www.bilbasen.dk/";

			}

		}else if ((Paper.compareTo("Home.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://home.dk/";

			}else{
				Paper="https://home.dk/";

			}

		}else if ((Paper.compareTo("EDC.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://edc.dk/";

			}else{
				// Same tablet/phone split: the phone branch gets the mobile host.
				Paper="https://m.edc.dk/";

			}

		}else if ((Paper.compareTo("Jobindex.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://www.jobindex.dk/";

			}else{
				Paper="https://www.jobindex.dk/";

			}

		}else if ((Paper.compareTo("Landbrugsavisen.dk")==0)){
			if ((sharedpreferences.getString("Phone_Tablet", "").equals("Tablet") && (sharedpreferences.getString("Force_Tablet", "Auto").equals("Auto"))) || (sharedpreferences.getString("Force_Tablet", "Auto").equals("Tablet"))){
				Paper="https://landbrugsavisen.dk/";

			}else{
				Paper="https://landbrugsavisen.dk/";

			}

		}else if ((Paper.compareTo("Albertslund")==0)){
			// From here to the last local label, each area name maps to its own subdomain of one
			// local-news host, with no override and no device test. All these fixed labels sit
			// before the custom fallback, so a custom entry with the same name as any of them is
			// never consulted.
			Paper="https://albertslund.lokalavisen.dk/";

		}else if ((Paper.compareTo("Allerød")==0)){
			Paper="https://alleroed.lokalavisen.dk/";

		}else if ((Paper.compareTo("Egedal")==0)){
			Paper="https://egedal.lokalavisen.dk/";

		}else if ((Paper.compareTo("Fredensborg")==0)){
			Paper="https://fredensborg.lokalavisen.dk/";

		}else if ((Paper.compareTo("Frederikssund")==0)){
			Paper="https://frederikssund.lokalavisen.dk/";

		}else if ((Paper.compareTo("Furesø")==0)){
			Paper="https://furesoe.lokalavisen.dk/";

		}else if ((Paper.compareTo("Gentofte")==0)){
			Paper="https://gentofte.lokalavisen.dk/";

		}else if ((Paper.compareTo("Gribskov")==0)){
			Paper="https://gribskov.lokalavisen.dk/";

		}else if ((Paper.compareTo("Halsnæs")==0)){
			Paper="https://halsnaes.lokalavisen.dk/";

		}else if ((Paper.compareTo("Hillerød")==0)){
			Paper="https://hilleroed.lokalavisen.dk/";

		}else if ((Paper.compareTo("Hørsholm")==0)){
			Paper="https://hoersholm.lokalavisen.dk/";

		}else if ((Paper.compareTo("Lyngby-Taarbæk")==0)){
			Paper="https://lyngby-taarbaek.lokalavisen.dk/";

		}else if ((Paper.compareTo("Rudersdal")==0)){
			Paper="https://rudersdal.lokalavisen.dk/";

		}else if ((Paper.compareTo("Favrskov")==0)){
			Paper="https://favrskov.lokalavisen.dk/";

		}else if ((Paper.compareTo("Norddjurs")==0)){
			Paper="https://norddjurs.lokalavisen.dk/";

		}else if ((Paper.compareTo("Skanderborg")==0)){
			Paper="https://skanderborg.lokalavisen.dk/";

		}else if ((Paper.compareTo("Syddjurs")==0)){
			Paper="https://syddjurs.lokalavisen.dk/";

		}else if ((Paper.compareTo("Aarhus")==0)){
			Paper="https://aarhus.lokalavisen.dk/";

		}else if ((Paper.compareTo("Webbrowser")==0)){
			// The sentinel comes back unchanged, so the caller receives exactly the string it
			// passed. Keeping it in the chain stops it from reaching the custom-entry lookup
			// below.
			Paper="Webbrowser";

		}else{
			// Only one trailing space is removed. "My site " becomes "My site", but "My site  "
			// keeps one space and then cannot equal a trimmed tagged name. Tabs and other
			// whitespace are not removed. The length check keeps an empty label from calling
			// charAt(-1).
			if ((Paper.length()>0) && (Paper.charAt(Paper.length()-1)==' ')) {
				Paper = Paper.substring(0, Paper.length()-1);
			}
			// All custom entries live in this one string. When the key is absent or empty, no
			// lookup runs and the label, after the space removal above, is returned.
			String CustomLinks = sharedpreferences.getString("CustomLink", "");
			if (!CustomLinks.equals("")){
				// split takes a regular expression, so each "|" and "$" in the separator is
				// escaped to match literally. "A|$|SEPARATOR|$|B" gives {"A", "B"}. Trailing empty
				// pieces are dropped by split, while a leading empty piece is kept and matches
				// only an empty label.
				String[] CustomLink = CustomLinks.split("\\|\\$\\|SEPARATOR\\|\\$\\|");
				for (String aCustomLink1 : CustomLink) {
					// A tagged entry matches only on its whole name, trimmed as the list shows it. A
					// bare entry matches when it contains the name, which is derived from its link.
					// The first entry that matches wins.
					String aName = aCustomLink1;
					// The name is cut out only when both markers are present. With a start marker
					// but no end marker, aName stays the whole entry, so the equality test below
					// matches only if the label equals that entire entry.
					if (aName.contains("|$|NAME_START|$|") && aName.contains("|$|NAME_END|$|")) {
						// 16 is the length of the start marker ("|$|" + "NAME_START" + "|$|" = 3 +
						// 10 + 3), so the substring begins just after it. The end marker must
						// follow the start marker; otherwise substring throws here, outside the
						// try below.
						aName = aName.substring(aName.indexOf("|$|NAME_START|$|") + 16, aName.indexOf("|$|NAME_END|$|")).trim();
					}
					// For a bare entry an empty label matches the first entry, since every string
					// contains the empty string. A label "ab" likewise matches the bare entry
					// "xaby".
					if (aCustomLink1.contains("|$|NAME_START|$|") ? aName.equals(Paper) : aCustomLink1.contains(Paper)) {
						if (aCustomLink1.contains("|$|LINK_START|$|")) {
							try {
								String aCustomLink = aCustomLink1;
								// Skips past the 16-character link start marker ("|$|" +
								// "LINK_START" + "|$|"), keeping everything after it, end marker
								// included.
								aCustomLink = aCustomLink.substring(aCustomLink.indexOf("|$|LINK_START|$|") + 16);
								// Cuts at the first end marker and trims surrounding spaces. If no
								// end marker follows, indexOf returns -1 and substring(0, -1)
								// throws. The catch then leaves the label as it was, and the break
								// still ends the loop, so later entries are not tried.
								aCustomLink = aCustomLink.substring(0, aCustomLink.indexOf("|$|LINK_END|$|")).trim();
								Paper = aCustomLink;

							} catch (IndexOutOfBoundsException ignored) {
							}
						} else {
							// An entry without link markers is returned whole and untrimmed,
							// including any name text it holds.
							Paper = aCustomLink1;

						}
						// Stops at the first matching entry, whether or not a link was taken from
						// it.
						break;
					}
				}
			}
		}
		// The result is one of these: a constant address, a stored override or its default, the
		// sentinel label, a link or whole custom entry, or, when nothing matched, the label with
		// at most one trailing space removed.
		return Paper;
	}
}
