<LinkInfoOnOff>off<end>
<LinkInfoTitle>Nyt fra Danske Nyheder<end>
<LinkInfoMsg>Der er kommet nye aviser på listen.<end>
<LinkInfoButtonOK>OK<end>
<LinkInfoButtonEXIT>Luk<end>
<LinkInfoMarketLink><end>
<LinkInfoNr>1<end>
<LinkInfoadUnitId>YOUR_ADMOB_AD_UNIT_ID<end>
<LinkInfoReklameDragNDropListActivity>false<end>
<LinkInfoReklameBrowserActivity>false<end>
<LinkInfoReklameBrowserActivityProcess>false<end>
<LinkInfoAdBlockBrowserActivity>false<end>
<LinkInfoReloadeAd>false<end>
<LinkInfoReklameDismissTime>60<end>
<LinkInfoReklameBig>false<end>
<LinkInfoadUnitIdBig>YOUR_ADMOB_AD_UNIT_ID_BIG<end>
<LinkInfoReklameBigBreakeCount>4<end>
<LinkInfoAnalytics>true<end>
<FacebookAds>false<end>
<FacebookAdsPlacementID><end>
<Opensignal>false<end>
<Cellrebel>false<end>
<NewListView>true<end>
<LinkInfoadUnitId_Start>YOUR_ADMOB_AD_UNIT_ID_START<end>
<LinkInfoadUnitId_Search>YOUR_ADMOB_AD_UNIT_ID_SEARCH<end>
<LinkInfoadUnitId_AdManager>YOUR_AD_MANAGER_AD_UNIT_ID<end>
<ShowPhoneNumber>false<end>
<ShowAvisListe>true<end>
<ResetCMP>false<end>
<Papers>
<Avis><Nr>001</Nr><Status>1</Status><Cat>News</Cat><Name>Jyllands-Posten</Name><Link>https://jyllands-posten.dk/</Link></Avis>
<Avis><Nr>005</Nr><Status>1</Status><Cat>News</Cat><Name>DR Nyheder</Name><Link>https://www.dr.dk/nyheder</Link></Avis>
<Avis><Nr>010</Nr><Status>1</Status><Cat>News</Cat><Name>Ekstra Bladet</Name><Link>https://ekstrabladet.dk/</Link></Avis>
<Avis><Nr>015</Nr><Status>1</Status><Cat>News</Cat><Name>B.T.</Name><Link>https://www.bt.dk/</Link></Avis>
<Avis><Nr>020</Nr><Status>1</Status><Cat>News</Cat><Name>TV2 Nyhederne</Name><Link>https://nyheder.tv2.dk/</Link></Avis>
<Avis><Nr>025</Nr><Status>0</Status><Cat>News</Cat><Name>Politiken</Name><Link>https://politiken.dk/</Link></Avis>
<Avis><Nr>050</Nr><Status>1</Status><Cat>News</Cat><Name>Ingeniøren</Name><Link>https://ing.dk/</Link></Avis>
<end>
