/*
 * Builds the display list of enabled news sources from the stored string under "mNewPositions". In
 * that string each name is followed by the marker "|$|SEPARATOR|$|", including the last one. A
 * fixed set of names is first removed outright. Then each boolean preference is checked in turn:
 * its display name is appended at the end when the key is true and the name is absent, and every
 * copy of it is deleted when the key is false or missing. Names already present keep their
 * relative order, newly enabled ones are added in the order of the checks, and the result is only
 * returned, never written back.
 */
package vcam.news.paper;

import android.content.SharedPreferences;

/**
 * Has no fields and keeps no state between calls; its single static method reads everything it
 * needs from the SharedPreferences passed in, so equal stored values always give an equal result.
 */
public class GetListName {

	/**
	 * With an empty or missing "mNewPositions", the strip steps do nothing and the result holds
	 * only the enabled names, in check order; with no key true as well, it is the empty string.
	 * Example: stored "Politiken|$|SEPARATOR|$|Roskilde|$|SEPARATOR|$|B.T.|$|SEPARATOR|$|", with
	 * DRNyheder and BT true and every other key false. Dropping Roskilde, appending DR Nyheder and
	 * deleting Politiken gives "B.T.|$|SEPARATOR|$|DR Nyheder|$|SEPARATOR|$|". SP is used straight
	 * away, so it must not be null.
	 */
	public static String NewsNames(SharedPreferences SP){
		
		// Get list selection
		String mNewPositions = SP.getString("mNewPositions", ""); 
		// These entries are deleted unconditionally, and no check below appends them again, so
		// they are dropped whatever the preferences say. String.replace matches the text literally
		// rather than as a regular expression, so the "|" and "$" in the marker need no escaping,
		// and it removes every occurrence, not only the first. Each pattern includes the trailing
		// marker, so the entries left behind stay correctly terminated.
		mNewPositions = mNewPositions.replace("MetroXpress.dk|$|SEPARATOR|$|", "");
		mNewPositions = mNewPositions.replace("Uge Brevet A4|$|SEPARATOR|$|", "");
		mNewPositions = mNewPositions.replace("Vmax.dk|$|SEPARATOR|$|", "");
		mNewPositions = mNewPositions.replace("Hvidovre|$|SEPARATOR|$|", "");
		mNewPositions = mNewPositions.replace("Ishøj|$|SEPARATOR|$|", "");
		mNewPositions = mNewPositions.replace("Køge|$|SEPARATOR|$|", "");
		mNewPositions = mNewPositions.replace("Roskilde|$|SEPARATOR|$|", "");
		mNewPositions = mNewPositions.replace("Solrød|$|SEPARATOR|$|", "");
		mNewPositions = mNewPositions.replace("Ebeltoft|$|SEPARATOR|$|", "");
		mNewPositions = mNewPositions.replace("Esbjerg|$|SEPARATOR|$|", "");
		// A match needs the marker to follow the name directly, so this leaves "Fredericia
		// Dagblad|$|SEPARATOR|$|" alone, because a space comes after "Fredericia" there; that
		// entry is governed only by the FRDB check further down.
		mNewPositions = mNewPositions.replace("Fredericia|$|SEPARATOR|$|", "");
		mNewPositions = mNewPositions.replace("Grenaa|$|SEPARATOR|$|", "");
		mNewPositions = mNewPositions.replace("Haderslev|$|SEPARATOR|$|", "");
		mNewPositions = mNewPositions.replace("Hinnerup|$|SEPARATOR|$|", "");
		mNewPositions = mNewPositions.replace("Kalø Vig|$|SEPARATOR|$|", "");
		mNewPositions = mNewPositions.replace("Kolding|$|SEPARATOR|$|", "");
		mNewPositions = mNewPositions.replace("Randers|$|SEPARATOR|$|", "");
		mNewPositions = mNewPositions.replace("Sønderborg|$|SEPARATOR|$|", "");
		mNewPositions = mNewPositions.replace("Varde|$|SEPARATOR|$|", "");
		// Likewise, "Vejle Amts Folkeblad" survives this removal because the text after "Vejle" is
		// a space rather than the marker; only a standalone "Vejle" entry is deleted.
		mNewPositions = mNewPositions.replace("Vejle|$|SEPARATOR|$|", "");
		mNewPositions = mNewPositions.replace("Aabenraa|$|SEPARATOR|$|", "");
		
		// Append every enabled source once, drop every disabled one
		
		// The test is true only when the key holds true. A missing key reads as false and takes the
		// else branch, which removes the name. getBoolean throws
		// ClassCastException if the key holds a non-boolean value. The preference key and the
		// display name differ ("JyllandsPosten" vs "Jyllands-Posten"), so renaming either one
		// needs both sides kept in step with wherever they are set and read.
		if(SP.getBoolean("JyllandsPosten", false)){
			
			// The contains test is what keeps each name to a single copy: without it every call
			// would append the name again. It also means an enabled name already in the list keeps
			// its position instead of moving to the end. The search is a case-sensitive substring
			// match, so a name that is the tail of another name would also be found, with its
			// marker, inside that longer entry.
			if(!mNewPositions.contains("Jyllands-Posten|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Jyllands-Posten|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Jyllands-Posten|$|SEPARATOR|$|", "");
		
		// Every block from here on has the same shape: a boolean key defaulting to false, a
		// contains test, an append, and an else branch whose replace removes all copies. Blocks
		// run top to bottom, so sources switched on together are appended in this order. Moving a
		// block changes only where its newly enabled name lands, not the order of names already
		// stored.
		if(SP.getBoolean("DRNyheder", false)){
			
			if(!mNewPositions.contains("DR Nyheder|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "DR Nyheder|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("DR Nyheder|$|SEPARATOR|$|", "");
		if(SP.getBoolean("EkstraBladet", false)){
			
			if(!mNewPositions.contains("Ekstra Bladet|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Ekstra Bladet|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Ekstra Bladet|$|SEPARATOR|$|", "");
		// The display name contains dots; since contains and replace are literal, "B.T." matches
		// only that exact text, not any four characters as a pattern would.
		if(SP.getBoolean("BT", false)){
			
			if(!mNewPositions.contains("B.T.|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "B.T.|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("B.T.|$|SEPARATOR|$|", "");
		if(SP.getBoolean("TV2Nyhederne", false)){
			
			if(!mNewPositions.contains("TV2 Nyhederne|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "TV2 Nyhederne|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("TV2 Nyhederne|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Politiken", false)){
			
			if(!mNewPositions.contains("Politiken|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Politiken|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Politiken|$|SEPARATOR|$|", "");
		if(SP.getBoolean("SEogHØR", false)){
			
			if(!mNewPositions.contains("SE og HØR|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "SE og HØR|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("SE og HØR|$|SEPARATOR|$|", "");
		// The list holds display names, not keys: the key "Nordjyske" lines up with the entry
		// "Nordjyske.dk" only through the two literals written in this block.
		if(SP.getBoolean("Nordjyske", false)){
			
			if(!mNewPositions.contains("Nordjyske.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Nordjyske.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Nordjyske.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("DMIVejr", false)){
			
			if(!mNewPositions.contains("DMI Vejr|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "DMI Vejr|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("DMI Vejr|$|SEPARATOR|$|", "");
		if(SP.getBoolean("BilledeBladet", false)){
			
			if(!mNewPositions.contains("Billed-Bladet|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Billed-Bladet|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Billed-Bladet|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Ingeniøren", false)){
			
			if(!mNewPositions.contains("Ingeniøren|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Ingeniøren|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Ingeniøren|$|SEPARATOR|$|", "");
		if(SP.getBoolean("BerlingskeTidende", false)){
			
			if(!mNewPositions.contains("Berlingske Tidende|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Berlingske Tidende|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Berlingske Tidende|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Videnskab", false)){
			
			if(!mNewPositions.contains("Videnskab.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Videnskab.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Videnskab.dk|$|SEPARATOR|$|", "");
		// This key contains a non-ASCII letter, as does "SEogHØR" above. The preference must be
		// saved under exactly the same characters; otherwise getBoolean finds nothing and the name
		// is removed as if disabled.
		if(SP.getBoolean("BørsenOnline", false)){
			
			if(!mNewPositions.contains("Børsen Online|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Børsen Online|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Børsen Online|$|SEPARATOR|$|", "");
		if(SP.getBoolean("JydskeVestkysten", false)){
			
			if(!mNewPositions.contains("Jydske Vestkysten|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Jydske Vestkysten|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Jydske Vestkysten|$|SEPARATOR|$|", "");
		
		// The key "DRTV" produces "DR TV oversigt", while the separate key "DRNU" further down
		// produces "DR TV". They do not collide, because "DR TV|$|SEPARATOR|$|" is not a substring
		// of "DR TV oversigt|$|SEPARATOR|$|": a space, not the marker, follows "DR TV" there. Each
		// switch therefore adds and removes only its own entry.
		if(SP.getBoolean("DRTV", false)){
			
			if(!mNewPositions.contains("DR TV oversigt|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "DR TV oversigt|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("DR TV oversigt|$|SEPARATOR|$|", "");
		
		if(SP.getBoolean("Tvguide", false)){
			
			if(!mNewPositions.contains("Tvguide.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Tvguide.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Tvguide.dk|$|SEPARATOR|$|", "");
		
		if(SP.getBoolean("MJA", false)){
			
			if(!mNewPositions.contains("Midtjyllands Avis|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Midtjyllands Avis|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Midtjyllands Avis|$|SEPARATOR|$|", "");
		
		if(SP.getBoolean("Information", false)){
			
			if(!mNewPositions.contains("Information.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Information.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Information.dk|$|SEPARATOR|$|", "");

		if(SP.getBoolean("LocalEyes", false)){
			
			if(!mNewPositions.contains("LocalEyes.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "LocalEyes.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("LocalEyes.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("LokalAvisen", false)){
			
			if(!mNewPositions.contains("Lokal Avisen|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Lokal Avisen|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Lokal Avisen|$|SEPARATOR|$|", "");
		if(SP.getBoolean("FyensStiftstidende", false)){
			
			if(!mNewPositions.contains("Fyens Stiftstidende|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Fyens Stiftstidende|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Fyens Stiftstidende|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Bornholm", false)){
			
			if(!mNewPositions.contains("Bornholm.nu|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Bornholm.nu|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Bornholm.nu|$|SEPARATOR|$|", "");
		// "Bornholm.nu" and "Bornholmstidende" share a prefix but stay separate entries. The
		// marker must follow each name directly, so enabling one and disabling the other leaves
		// exactly one of them in the list.
		if(SP.getBoolean("Bornholmstidende", false)){
			
			if(!mNewPositions.contains("Bornholmstidende|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Bornholmstidende|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Bornholmstidende|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Dagens", false)){
			
			if(!mNewPositions.contains("Dagens.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Dagens.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Dagens.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Avisen", false)){
			
			if(!mNewPositions.contains("Avisen.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Avisen.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Avisen.dk|$|SEPARATOR|$|", "");
		// Short keys such as "SN" here, and "DRNU", "MMM", "HSFO", "VAFO" and "FRDB" below, are
		// paired with longer display names. The key is only read, and the listed text is whatever
		// literal the block appends.
		if(SP.getBoolean("SN", false)){
			
			if(!mNewPositions.contains("Sjællands Nyheder|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Sjællands Nyheder|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Sjællands Nyheder|$|SEPARATOR|$|", "");
		// Adds the plain "DR TV" entry; the DRTV check above explains why it stays apart from "DR
		// TV oversigt".
		if(SP.getBoolean("DRNU", false)){
			
			if(!mNewPositions.contains("DR TV|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "DR TV|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("DR TV|$|SEPARATOR|$|", "");
		if(SP.getBoolean("DRLiveTV", false)){
			
			if(!mNewPositions.contains("DR Live-TV|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "DR Live-TV|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("DR Live-TV|$|SEPARATOR|$|", "");
		if(SP.getBoolean("TvTvTv", false)){
			
			if(!mNewPositions.contains("TvTvTv.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "TvTvTv.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("TvTvTv.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Vejret", false)){
			
			if(!mNewPositions.contains("Vejret|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Vejret|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Vejret|$|SEPARATOR|$|", "");
		if(SP.getBoolean("AOK", false)){
			
			if(!mNewPositions.contains("AOK.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "AOK.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("AOK.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("BerlingskeBusiness", false)){
			
			if(!mNewPositions.contains("Berlingske Business|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Berlingske Business|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Berlingske Business|$|SEPARATOR|$|", "");
		// "Illustreret Videnskab" and "Videnskab.dk" are checked independently. Neither literal,
		// with its marker, is contained in the other, so each switch affects only its own entry.
		if(SP.getBoolean("IlVidenskab", false)){
			
			if(!mNewPositions.contains("Illustreret Videnskab|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Illustreret Videnskab|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Illustreret Videnskab|$|SEPARATOR|$|", "");
		// The key "AarhusStift" yields "Århus Stiftstidende", which shares no matching text with
		// the "Aarhus" entry handled at the end, so removing either one never strips the other.
		if(SP.getBoolean("AarhusStift", false)){
			
			if(!mNewPositions.contains("Århus Stiftstidende|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Århus Stiftstidende|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Århus Stiftstidende|$|SEPARATOR|$|", "");
		if(SP.getBoolean("KristeligtDagblad", false)){
			
			if(!mNewPositions.contains("Kristeligt Dagblad|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Kristeligt Dagblad|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Kristeligt Dagblad|$|SEPARATOR|$|", "");
		
		if(SP.getBoolean("Folkeskolen", false)){
			
			if(!mNewPositions.contains("Folkeskolen.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Folkeskolen.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Folkeskolen.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("HSFO", false)){
			
			if(!mNewPositions.contains("Horsens Folkeblad|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Horsens Folkeblad|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Horsens Folkeblad|$|SEPARATOR|$|", "");
		// "Vejle Amts Folkeblad" is added and removed only here; the unconditional "Vejle" removal
		// near the top does not reach it.
		if(SP.getBoolean("VAFO", false)){
			
			if(!mNewPositions.contains("Vejle Amts Folkeblad|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Vejle Amts Folkeblad|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Vejle Amts Folkeblad|$|SEPARATOR|$|", "");
		// In the same way, this entry is independent of the earlier unconditional "Fredericia"
		// removal.
		if(SP.getBoolean("FRDB", false)){
			
			if(!mNewPositions.contains("Fredericia Dagblad|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Fredericia Dagblad|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Fredericia Dagblad|$|SEPARATOR|$|", "");
		if(SP.getBoolean("MMM", false)){
			
			if(!mNewPositions.contains("Mmm.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Mmm.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Mmm.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Woman", false)){
			
			if(!mNewPositions.contains("Woman.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Woman.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Woman.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Femina", false)){
			
			if(!mNewPositions.contains("Femina.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Femina.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Femina.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("MandeSager", false)){
			
			if(!mNewPositions.contains("MandeSager.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "MandeSager.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("MandeSager.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Bilmagasinet", false)){
			
			if(!mNewPositions.contains("Bilmagasinet.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Bilmagasinet.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Bilmagasinet.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Euroman", false)){
			
			if(!mNewPositions.contains("Euroman.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Euroman.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Euroman.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Bobedre", false)){
			
			if(!mNewPositions.contains("Bobedre|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Bobedre|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Bobedre|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Iboligen", false)){
			
			if(!mNewPositions.contains("Iboligen.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Iboligen.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Iboligen.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Bold", false)){
			
			if(!mNewPositions.contains("Bold.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Bold.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Bold.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Superliga", false)){
			
			if(!mNewPositions.contains("Superliga.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Superliga.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Superliga.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Tipsbladet", false)){
			
			if(!mNewPositions.contains("Tipsbladet.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Tipsbladet.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Tipsbladet.dk|$|SEPARATOR|$|", "");
		// Entries are delimited only by the marker, so a name containing a space, such as this
		// one, is still a single entry.
		if(SP.getBoolean("LiveFodbold", false)){
			
			if(!mNewPositions.contains("Live Fodbold|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Live Fodbold|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Live Fodbold|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Sporten", false)){
			
			if(!mNewPositions.contains("Sporten.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Sporten.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Sporten.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Onside", false)){
			
			if(!mNewPositions.contains("Onside|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Onside|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Onside|$|SEPARATOR|$|", "");
		if(SP.getBoolean("MobilSiden", false)){
			
			if(!mNewPositions.contains("MobilSiden.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "MobilSiden.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("MobilSiden.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Appsandroid", false)){
			
			if(!mNewPositions.contains("Appsandroid.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Appsandroid.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Appsandroid.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("MereMobil", false)){
			
			if(!mNewPositions.contains("MereMobil.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "MereMobil.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("MereMobil.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Version2", false)){
			
			if(!mNewPositions.contains("Version2.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Version2.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Version2.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Computerworld", false)){
			
			if(!mNewPositions.contains("Computerworld.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Computerworld.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Computerworld.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("ComON", false)){
			
			if(!mNewPositions.contains("ComON|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "ComON|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("ComON|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Facebook", false)){
			
			if(!mNewPositions.contains("Facebook|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Facebook|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Facebook|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Bilbasen", false)){
			
			if(!mNewPositions.contains("Bilbasen.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Bilbasen.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Bilbasen.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Home", false)){
			
			if(!mNewPositions.contains("Home.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Home.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Home.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("EDC", false)){
			
			if(!mNewPositions.contains("EDC.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "EDC.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("EDC.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Jobindex", false)){
			
			if(!mNewPositions.contains("Jobindex.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Jobindex.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Jobindex.dk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Landbrugsavisen", false)){
			
			if(!mNewPositions.contains("Landbrugsavisen.dk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Landbrugsavisen.dk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Landbrugsavisen.dk|$|SEPARATOR|$|", "");
		// In several of the blocks below, the key is spelled without Danish letters ("Allerod",
		// "Fureso", "Halsnas", "Hillerod", "Horsholm", "LyngbyTaarbak") while the listed name uses
		// æ, ø or å. The key and the name must each be kept in their own spelling.
		if(SP.getBoolean("Albertslund", false)){
			
			if(!mNewPositions.contains("Albertslund|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Albertslund|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Albertslund|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Allerod", false)){
			
			if(!mNewPositions.contains("Allerød|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Allerød|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Allerød|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Egedal", false)){
			
			if(!mNewPositions.contains("Egedal|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Egedal|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Egedal|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Fredensborg", false)){
			
			if(!mNewPositions.contains("Fredensborg|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Fredensborg|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Fredensborg|$|SEPARATOR|$|", "");
		if(SP.getBoolean("LyngbyTaarbak", false)){
			
			if(!mNewPositions.contains("Lyngby-Taarbæk|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Lyngby-Taarbæk|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Lyngby-Taarbæk|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Frederikssund", false)){
			
			if(!mNewPositions.contains("Frederikssund|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Frederikssund|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Frederikssund|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Fureso", false)){
			
			if(!mNewPositions.contains("Furesø|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Furesø|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Furesø|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Gentofte", false)){
			
			if(!mNewPositions.contains("Gentofte|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Gentofte|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Gentofte|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Gribskov", false)){
			
			if(!mNewPositions.contains("Gribskov|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Gribskov|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Gribskov|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Halsnas", false)){
			
			if(!mNewPositions.contains("Halsnæs|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Halsnæs|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Halsnæs|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Hillerod", false)){
			
			if(!mNewPositions.contains("Hillerød|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Hillerød|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Hillerød|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Horsholm", false)){
			
			if(!mNewPositions.contains("Hørsholm|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Hørsholm|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Hørsholm|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Rudersdal", false)){
			
			if(!mNewPositions.contains("Rudersdal|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Rudersdal|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Rudersdal|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Favrskov", false)){
			
			if(!mNewPositions.contains("Favrskov|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Favrskov|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Favrskov|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Norddjurs", false)){
			
			if(!mNewPositions.contains("Norddjurs|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Norddjurs|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Norddjurs|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Skanderborg", false)){
			
			if(!mNewPositions.contains("Skanderborg|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Skanderborg|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Skanderborg|$|SEPARATOR|$|", "");
		if(SP.getBoolean("Syddjurs", false)){
			
			if(!mNewPositions.contains("Syddjurs|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Syddjurs|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Syddjurs|$|SEPARATOR|$|", "");
		// Taking the string at this point as "Aarhus|$|SEPARATOR|$|": with the key true, contains
		// finds the entry and nothing changes; with it false, replace turns the same value into
		// the empty string.
		if(SP.getBoolean("Aarhus", false)){
			
			if(!mNewPositions.contains("Aarhus|$|SEPARATOR|$|"))
				mNewPositions = mNewPositions + "Aarhus|$|SEPARATOR|$|";
			
		}
		else
			mNewPositions = mNewPositions.replace("Aarhus|$|SEPARATOR|$|", "");
		
		
		// If the stored value was empty or ended with the marker, the returned list also ends with
		// the marker whenever it is non-empty. This method does not save it back under
		// "mNewPositions".
		return mNewPositions;
		
	}
	
}
