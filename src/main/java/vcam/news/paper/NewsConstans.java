/*
 * Holds fixed configuration values as constants: five ad identifiers, one configuration URL, a
 * semicolon-delimited list of short names returned by GetCheckBoxName, and Papers, a markup-style
 * string of <Avis> entries. No method here parses or links these values, and the tokens in the
 * name list do not always match the names in Papers (JyllandsPosten versus Jyllands-Posten), so
 * nothing in this file ties a token to an entry. In Papers every entry has Status 1 and Cat News,
 * and each Nr is a zero-padded three-digit string, so sorting the Nr values as text gives the same
 * order as sorting them as numbers. The entries sit side by side with no enclosing element, so an
 * XML parser needs them wrapped in a root element before it can read them.
 */
package vcam.news.paper;

/**
 * Every member is static, so callers reach each value through the class name. The final modifier
 * blocks subclassing, and since no constructor is declared the compiler supplies a public
 * no-argument one.
 */
public final class NewsConstans {

    /**
     * Each of these identifiers is a compile-time constant, because it is a static final String
     * set from a literal. Classes that read one keep a copy of the literal in their own compiled
     * code, so after editing a value, recompile every class that uses it, not only this one.
     */
    public static final String adUnitId = "YOUR_ADMOB_AD_UNIT_ID";
    /**
     * Kept as a separate field from the other four identifiers, so code that picks between them
     * does so by field name, not by anything in the value.
     */
    public static final String adUnitId_Facebook = "YOUR_FACEBOOK_PLACEMENT_ID";
    /**
     * Like the fields around it, this value is read as-is, with no trimming or checking done in
     * this class.
     */
    public static final String adUnitId_Big = "YOUR_ADMOB_AD_UNIT_ID_BIG";
    public static final String adUnitId_Search = "YOUR_ADMOB_AD_UNIT_ID_SEARCH";
    public static final String adUnitId_Start = "YOUR_ADMOB_AD_UNIT_ID_START";

    /**
     * A plain URL string with no trailing slash and no query part. Any path or parameters a caller
     * needs must be appended by that caller. Being a compile-time constant, it is inlined into
     * readers in the same way as the identifiers above.
     */
    public static final String Txt_LinkTXTDialog = "https://www.config-host.example/appconfig/news/dk/DK";

    /**
     * Every operand in the returned expression is a string literal, so the whole concatenation is
     * a constant expression. The compiler folds it into one interned string, which means each call
     * returns the same instance and no string is built at run time. The tokens come back in the
     * order the literals are written, and the blank lines between groups add nothing to the value.
     */
    public static final String GetCheckBoxName() {

        // Every token, the last one included, ends with ';', so no empty token appears between two
        // names. String.split(";") drops trailing empty strings, so "A;B;" splits into two
        // elements, not three; a split with a negative limit would add an empty last element. Some
        // tokens contain non-ASCII letters (Ingeniøren, SEogHØR, BørsenOnline). Any exact
        // comparison against them needs the same characters, and that depends on the source file
        // and its readers using the same encoding.
        return "DRNU;DRTV;DRLiveTV;Tvguide;TvTvTv;DRNyheder;DMIVejr;Vejret;LokalAvisen;" +
                "JyllandsPosten;TV2Nyhederne;BT;Ingeniøren;EkstraBladet;BørsenOnline;Information;" +
                "LocalEyes;Dagens;Avisen;AOK;SN;BerlingskeTidende;BerlingskeBusiness;" +
                "BilledeBladet;SEogHØR;Videnskab;IlVidenskab;MJA;" +
                "AarhusStift;Nordjyske;JydskeVestkysten;FyensStiftstidende;Bornholm;Bornholmstidende;KristeligtDagblad;" +
                "Folkeskolen;HSFO;VAFO;FRDB;" +
                "MMM;Woman;Femina;MandeSager;Bilmagasinet;Euroman;Bobedre;Iboligen;" +
                "Superliga;Tipsbladet;LiveFodbold;Bold;Sporten;Onside;" +
                "MobilSiden;Appsandroid;MereMobil;Version2;Computerworld;ComON;Facebook;" +
                "Bilbasen;Home;EDC;Jobindex;Landbrugsavisen;" +

                "Albertslund;Allerod;Egedal;Fredensborg;LyngbyTaarbak;Frederikssund;" +
                "Fureso;Gentofte;Gribskov;Halsnas;Hillerod;Horsholm;Rudersdal;" +

                "Favrskov;Norddjurs;Skanderborg;Syddjurs;Aarhus;";
    }

    // Each <Avis> entry holds number, status, category, display name and link of one paper
    public static final String Papers =
            "<Avis><Nr>001</Nr><Status>1</Status><Cat>News</Cat><Name>Jyllands-Posten</Name><Link>https://jyllands-posten.dk/</Link></Avis>" +
            "<Avis><Nr>005</Nr><Status>1</Status><Cat>News</Cat><Name>DR Nyheder</Name><Link>https://www.dr.dk/nyheder</Link></Avis>" +
            "<Avis><Nr>010</Nr><Status>1</Status><Cat>News</Cat><Name>Ekstra Bladet</Name><Link>https://ekstrabladet.dk/</Link></Avis>" +
            "<Avis><Nr>015</Nr><Status>1</Status><Cat>News</Cat><Name>B.T.</Name><Link>https://www.bt.dk/</Link></Avis>" +
            "<Avis><Nr>020</Nr><Status>1</Status><Cat>News</Cat><Name>TV2 Nyhederne</Name><Link>https://nyheder.tv2.dk/</Link></Avis>" +
            "<Avis><Nr>025</Nr><Status>1</Status><Cat>News</Cat><Name>Politiken</Name><Link>https://politiken.dk/</Link></Avis>" +
            "<Avis><Nr>030</Nr><Status>1</Status><Cat>News</Cat><Name>SE og HØR</Name><Link>https://www.seoghoer.dk/</Link></Avis>" +
            "<Avis><Nr>035</Nr><Status>1</Status><Cat>News</Cat><Name>Nordjyske.dk</Name><Link>https://nordjyske.dk/</Link></Avis>" +
            "<Avis><Nr>040</Nr><Status>1</Status><Cat>News</Cat><Name>DMI Vejr</Name><Link>DMI Vejr</Link></Avis>" +
            "<Avis><Nr>045</Nr><Status>1</Status><Cat>News</Cat><Name>Billed-Bladet</Name><Link>https://www.billedbladet.dk/</Link></Avis>" +
            "<Avis><Nr>050</Nr><Status>1</Status><Cat>News</Cat><Name>Ingeniøren</Name><Link>https://ing.dk/</Link></Avis>" +
            "<Avis><Nr>055</Nr><Status>1</Status><Cat>News</Cat><Name>Berlingske Tidende</Name><Link>https://www.berlingske.dk/</Link></Avis>" +
            "<Avis><Nr>060</Nr><Status>1</Status><Cat>News</Cat><Name>Videnskab.dk</Name><Link>https://videnskab.dk/</Link></Avis>" +
            "<Avis><Nr>065</Nr><Status>1</Status><Cat>News</Cat><Name>Børsen Online</Name><Link>https://borsen.dk/</Link></Avis>" +

            "<Avis><Nr>070</Nr><Status>1</Status><Cat>News</Cat><Name>Jydske Vestkysten</Name><Link>https://jv.dk/</Link></Avis>" +
            "<Avis><Nr>075</Nr><Status>1</Status><Cat>News</Cat><Name>DR TV</Name><Link>https://www.dr.dk/drtv/</Link></Avis>" +
            "<Avis><Nr>080</Nr><Status>1</Status><Cat>News</Cat><Name>DR TV oversigt</Name><Link>https://www.dr.dk/drtv/tv-guide</Link></Avis>" +
            "<Avis><Nr>085</Nr><Status>1</Status><Cat>News</Cat><Name>DR Live-TV</Name><Link>https://www.dr.dk/tv/live/</Link></Avis>" +
            "<Avis><Nr>090</Nr><Status>1</Status><Cat>News</Cat><Name>Tvguide.dk</Name><Link>https://www.tvguide.dk/</Link></Avis>" +
            "<Avis><Nr>095</Nr><Status>1</Status><Cat>News</Cat><Name>TvTvTv.dk</Name><Link>https://www.tvtvtv.dk/</Link></Avis>" +
            "<Avis><Nr>100</Nr><Status>1</Status><Cat>News</Cat><Name>Vejret</Name><Link>https://www.google.dk/search?q=Vejr</Link></Avis>" +
            "<Avis><Nr>105</Nr><Status>1</Status><Cat>News</Cat><Name>Lokal Avisen</Name><Link>https://www.lokalavisen.dk/</Link></Avis>" +
            "<Avis><Nr>110</Nr><Status>1</Status><Cat>News</Cat><Name>Information.dk</Name><Link>https://www.information.dk/</Link></Avis>" +
            "<Avis><Nr>115</Nr><Status>1</Status><Cat>News</Cat><Name>LocalEyes.dk</Name><Link>https://localeyes.dk/</Link></Avis>" +
            "<Avis><Nr>120</Nr><Status>1</Status><Cat>News</Cat><Name>Dagens.dk</Name><Link>https://www.dagens.dk/</Link></Avis>" +
            "<Avis><Nr>125</Nr><Status>1</Status><Cat>News</Cat><Name>Avisen.dk</Name><Link>https://www.avisen.dk/</Link></Avis>" +
            "<Avis><Nr>130</Nr><Status>1</Status><Cat>News</Cat><Name>Sjællands Nyheder</Name><Link>https://sn.dk/</Link></Avis>" +
            "<Avis><Nr>135</Nr><Status>1</Status><Cat>News</Cat><Name>Berlingske Business</Name><Link>https://www.berlingske.dk/business</Link></Avis>" +
            "<Avis><Nr>140</Nr><Status>1</Status><Cat>News</Cat><Name>Midtjyllands Avis</Name><Link>https://www.midtjyllandsavis.dk/</Link></Avis>" +
            "<Avis><Nr>145</Nr><Status>1</Status><Cat>News</Cat><Name>Århus Stiftstidende</Name><Link>https://stiften.dk/</Link></Avis>" +
            "<Avis><Nr>150</Nr><Status>1</Status><Cat>News</Cat><Name>Fyens Stiftstidende</Name><Link>https://fyens.dk/</Link></Avis>" +
            "<Avis><Nr>155</Nr><Status>1</Status><Cat>News</Cat><Name>Bornholm.nu</Name><Link>https://bornholm.nu/</Link></Avis>" +
            "<Avis><Nr>160</Nr><Status>1</Status><Cat>News</Cat><Name>Bornholms Tidende</Name><Link>https://www.tidende.dk/</Link></Avis>" +
            "<Avis><Nr>165</Nr><Status>1</Status><Cat>News</Cat><Name>Kristeligt Dagblad</Name><Link>https://www.kristeligt-dagblad.dk/</Link></Avis>" +
            "<Avis><Nr>170</Nr><Status>1</Status><Cat>News</Cat><Name>Folkeskolen.dk</Name><Link>https://www.folkeskolen.dk/</Link></Avis>" +
            "<Avis><Nr>175</Nr><Status>1</Status><Cat>News</Cat><Name>Horsens Folkeblad</Name><Link>https://hsfo.dk/</Link></Avis>" +
            "<Avis><Nr>180</Nr><Status>1</Status><Cat>News</Cat><Name>Vejle Amts Folkeblad</Name><Link>https://vafo.dk/</Link></Avis>" +
            "<Avis><Nr>185</Nr><Status>1</Status><Cat>News</Cat><Name>Fredericia Dagblad</Name><Link>https://frdb.dk/</Link></Avis>" +
            "<Avis><Nr>190</Nr><Status>1</Status><Cat>News</Cat><Name>Landbrugsavisen.dk</Name><Link>https://landbrugsavisen.dk/</Link></Avis>" +
            "<Avis><Nr>195</Nr><Status>1</Status><Cat>News</Cat><Name>Favrskov</Name><Link>https://favrskov.lokalavisen.dk/</Link></Avis>" +

            "<Avis><Nr>200</Nr><Status>1</Status><Cat>News</Cat><Name>Norddjurs</Name><Link>https://norddjurs.lokalavisen.dk/</Link></Avis>" +
            "<Avis><Nr>205</Nr><Status>1</Status><Cat>News</Cat><Name>Skanderborg</Name><Link>https://skanderborg.lokalavisen.dk/</Link></Avis>" +
            "<Avis><Nr>210</Nr><Status>1</Status><Cat>News</Cat><Name>Syddjurs</Name><Link>https://syddjurs.lokalavisen.dk/</Link></Avis>" +
            "<Avis><Nr>215</Nr><Status>1</Status><Cat>News</Cat><Name>Aarhus</Name><Link>https://aarhus.lokalavisen.dk/</Link></Avis>" +

            "<Avis><Nr>220</Nr><Status>1</Status><Cat>News</Cat><Name>Mmm.dk</Name><Link>https://mmm.dk/</Link></Avis>" +
            "<Avis><Nr>225</Nr><Status>1</Status><Cat>News</Cat><Name>Woman.dk</Name><Link>https://woman.dk/</Link></Avis>" +
            "<Avis><Nr>230</Nr><Status>1</Status><Cat>News</Cat><Name>Femina.dk</Name><Link>https://www.femina.dk/</Link></Avis>" +
            "<Avis><Nr>235</Nr><Status>1</Status><Cat>News</Cat><Name>MandeSager.dk</Name><Link>https://mandesager.dk/</Link></Avis>" +
            "<Avis><Nr>240</Nr><Status>1</Status><Cat>News</Cat><Name>Bilmagasinet.dk</Name><Link>https://bilmagasinet.dk/</Link></Avis>" +
            "<Avis><Nr>245</Nr><Status>1</Status><Cat>News</Cat><Name>Bilbasen.dk</Name><Link>https://www.bilbasen.dk/</Link></Avis>" +
            "<Avis><Nr>250</Nr><Status>1</Status><Cat>News</Cat><Name>Euroman.dk</Name><Link>https://www.euroman.dk/</Link></Avis>" +
            "<Avis><Nr>255</Nr><Status>1</Status><Cat>News</Cat><Name>Bobedre</Name><Link>https://bobedre.dk/</Link></Avis>" +

            "<Avis><Nr>260</Nr><Status>1</Status><Cat>News</Cat><Name>Superliga.dk</Name><Link>http://www.superliga.dk/</Link></Avis>" +
            "<Avis><Nr>265</Nr><Status>1</Status><Cat>News</Cat><Name>Tipsbladet.dk</Name><Link>https://www.tipsbladet.dk/</Link></Avis>" +
            "<Avis><Nr>270</Nr><Status>1</Status><Cat>News</Cat><Name>Live Fodbold</Name><Link>https://ekstrabladet.dk/sport/kampe/</Link></Avis>" +
            "<Avis><Nr>275</Nr><Status>1</Status><Cat>News</Cat><Name>Sporten.dk</Name><Link>https://www.bt.dk/sport</Link></Avis>" +
            "<Avis><Nr>280</Nr><Status>1</Status><Cat>News</Cat><Name>Bold.dk</Name><Link>https://bold.dk/</Link></Avis>" +
            "<Avis><Nr>285</Nr><Status>1</Status><Cat>News</Cat><Name>Onside</Name><Link>https://www.tv3sport.dk/sport/fodbold/nyheder</Link></Avis>" +

            "<Avis><Nr>290</Nr><Status>1</Status><Cat>News</Cat><Name>MobilSiden.dk</Name><Link>https://mobilsiden.dk/</Link></Avis>" +
            "<Avis><Nr>295</Nr><Status>1</Status><Cat>News</Cat><Name>MereMobil.dk</Name><Link>https://meremobil.dk/</Link></Avis>" +
            "<Avis><Nr>300</Nr><Status>1</Status><Cat>News</Cat><Name>Version2.dk</Name><Link>https://www.version2.dk/</Link></Avis>" +
            "<Avis><Nr>305</Nr><Status>1</Status><Cat>News</Cat><Name>Computerworld.dk</Name><Link>https://www.computerworld.dk/</Link></Avis>" +
            "<Avis><Nr>310</Nr><Status>1</Status><Cat>News</Cat><Name>Jobindex.dk</Name><Link>https://www.jobindex.dk/</Link></Avis>";
}
