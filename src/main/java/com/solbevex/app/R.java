package com.solbevex.app;

public final class R {

    public static final class array {
        public static int planches = 2130903040;
        public static int profile_jobs = 2130903041;
        public static int quantity_seeds = 2130903042;
        public static int surface = 2130903043;

        private array() {
        }
    }

    public static final class attr {
        public static int buttonIcon = 2130968710;
        public static int buttonText = 2130968716;
        public static int downloadImageTint = 2130969006;
        public static int fatButtonIcon = 2130969150;
        public static int fatButtonText = 2130969151;
        public static int loaderColor = 2130969409;
        public static int placeholderImage = 2130969570;
        public static int visible = 2130970049;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int box_stroke_color = 2131099682;
        public static int colorAccent = 2131099698;
        public static int colorPrimary = 2131099699;
        public static int colorPrimaryDark = 2131099700;
        public static int darkGrey = 2131099712;
        public static int filled_background_color = 2131099757;
        public static int filled_background_color_no_alpha = 2131099758;
        public static int ic_launcher_background = 2131099764;
        public static int labelColor = 2131099765;
        public static int linkColor = 2131099766;
        public static int list_selected = 2131099769;
        public static int red = 2131100255;
        public static int statusBarOnWhite = 2131100262;
        public static int transparent = 2131100275;
        public static int veryLightBlack = 2131100278;
        public static int veryLightWhite = 2131100279;
        public static int white = 2131100280;

        private color() {
        }
    }

    public static final class dimen {
        public static int bigButtonTextSize = 2131165267;
        public static int bigPadding = 2131165268;
        public static int bigTitleTextSize = 2131165269;
        public static int buttonRadius = 2131165270;
        public static int defaultButtonHeight = 2131165283;
        public static int dp1 = 2131165335;
        public static int dp10 = 2131165336;
        public static int dp100 = 2131165337;
        public static int dp110 = 2131165338;
        public static int dp12 = 2131165339;
        public static int dp120 = 2131165340;
        public static int dp128 = 2131165341;
        public static int dp15 = 2131165342;
        public static int dp16 = 2131165343;
        public static int dp2 = 2131165344;
        public static int dp20 = 2131165345;
        public static int dp200 = 2131165346;
        public static int dp24 = 2131165347;
        public static int dp25 = 2131165348;
        public static int dp3 = 2131165349;
        public static int dp30 = 2131165350;
        public static int dp300 = 2131165351;
        public static int dp32 = 2131165352;
        public static int dp40 = 2131165353;
        public static int dp5 = 2131165354;
        public static int dp50 = 2131165355;
        public static int dp6 = 2131165356;
        public static int dp60 = 2131165357;
        public static int dp64 = 2131165358;
        public static int dp65 = 2131165359;
        public static int dp7 = 2131165360;
        public static int dp75 = 2131165361;
        public static int dp8 = 2131165362;
        public static int headerHeight = 2131165367;
        public static int inputRadius = 2131165375;
        public static int itemTextSize = 2131165376;
        public static int labelTextSize = 2131165380;
        public static int mainHeaderBottomHalfPadding = 2131165540;
        public static int mainHeaderBottomPadding = 2131165541;
        public static int mainHeaderSize = 2131165542;
        public static int mediumPadding = 2131165584;
        public static int no_space = 2131165779;
        public static int normalPadding = 2131165780;
        public static int normalTextSize = 2131165781;
        public static int smallButtonTextSize = 2131165797;
        public static int smallLabelTextSize = 2131165798;
        public static int smallPadding = 2131165799;
        public static int subTitleTextSize = 2131165800;
        public static int tabTextSize = 2131165805;
        public static int titleTextSize = 2131165819;
        public static int veryBigPadding = 2131165828;
        public static int veryVeryBigPadding = 2131165829;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int arrow_right_green = 2131230806;
        public static int arrow_right_white = 2131230807;
        public static int background_splash = 2131230810;
        public static int bottom_home = 2131230811;
        public static int calculator_revert_button_icon = 2131230820;
        public static int divider = 2131230846;
        public static int favorites_heart_icon = 2131230847;
        public static int favorites_heart_icon_empty = 2131230848;
        public static int home_logo = 2131230851;
        public static int home_outline = 2131230852;
        public static int ic_baseline_close_24 = 2131230853;
        public static int ic_baseline_home_24 = 2131230854;
        public static int ic_baseline_search_24 = 2131230855;
        public static int ic_calculator_planche = 2131230856;
        public static int ic_calculator_semis = 2131230857;
        public static int ic_launcher_background = 2131230866;
        public static int ic_launcher_foreground = 2131230867;
        public static int ic_outline_arrow_back_ios_24 = 2131230875;
        public static int ic_outline_privacy_tip_24 = 2131230876;
        public static int ic_stat_name = 2131230877;
        public static int ic_videos = 2131230878;
        public static int icon_advice_culture = 2131230879;
        public static int icon_advice_phyto = 2131230880;
        public static int icon_home_advice = 2131230881;
        public static int icon_home_calculator = 2131230882;
        public static int icon_home_catalog = 2131230883;
        public static int icon_home_dictionnary = 2131230884;
        public static int icon_home_favorites = 2131230885;
        public static int icon_home_online_shopping = 2131230886;
        public static int icon_home_search = 2131230887;
        public static int icon_home_shop = 2131230888;
        public static int icon_home_variety_choice = 2131230889;
        public static int icon_item_cgu = 2131230890;
        public static int icon_item_legal_notice = 2131230891;
        public static int icon_item_mail = 2131230892;
        public static int icon_item_phone = 2131230893;
        public static int icon_item_position = 2131230894;
        public static int icon_item_user = 2131230895;
        public static int icon_item_website = 2131230896;
        public static int icon_navigation_bar_favorite = 2131230897;
        public static int informations_button = 2131230898;
        public static int list_divider = 2131230899;
        public static int main_onboarding_logo = 2131230908;
        public static int progress = 2131230943;
        public static int square_radius = 2131230944;
        public static int variety_icon_border = 2131230949;

        private drawable() {
        }
    }

    public static final class font {
        public static int nunito_sans = 2131296256;
        public static int nunito_sans_bold = 2131296257;
        public static int nunito_sans_light = 2131296258;
        public static int nunito_sans_regular = 2131296259;
        public static int nunito_sans_semibold = 2131296260;

        private font() {
        }
    }

    public static final class id {
        public static int action_advice = 2131361844;
        public static int action_calculator = 2131361852;
        public static int action_catalog = 2131361853;
        public static int action_home = 2131361857;
        public static int action_varietal_choice = 2131361865;
        public static int addressLabel = 2131361869;
        public static int advice = 2131361872;
        public static int appBarLayout = 2131361888;
        public static int arrow = 2131361890;
        public static int baseline = 2131361898;
        public static int bottomSheetLookalike = 2131361907;
        public static int btnLocalAction = 2131361912;
        public static int btnRemoteAction = 2131361913;
        public static int calculateButton = 2131361918;
        public static int calculator = 2131361919;
        public static int calendarImage = 2131361920;
        public static int calendarTitle = 2131361921;
        public static int cancelButton = 2131361923;
        public static int catalog = 2131361927;
        public static int categoryCardView = 2131361928;
        public static int categoryLabel = 2131361929;
        public static int categoryLogo = 2131361930;
        public static int categoryTitle = 2131361931;
        public static int categoryVideoImage = 2131361932;
        public static int cgu = 2131361938;
        public static int cguLabel = 2131361939;
        public static int close = 2131361957;
        public static int close_video = 2131361958;
        public static int collapsingToolbarLayout = 2131361962;
        public static int constraintLayoutActive = 2131361968;
        public static int constraintLayoutInactive = 2131361969;
        public static int container = 2131361971;
        public static int containerImage = 2131361972;
        public static int content = 2131361973;
        public static int contentImage = 2131361974;
        public static int contentPhotoView = 2131361976;
        public static int criteriaLabel = 2131361982;
        public static int cultureButton = 2131361983;
        public static int densityLabel = 2131361995;
        public static int descriptionLabel = 2131361997;
        public static int dictionary = 2131362005;
        public static int divider = 2131362013;
        public static int dummy1 = 2131362025;
        public static int dummy2 = 2131362026;
        public static int email = 2131362036;
        public static int emailField = 2131362037;
        public static int emptyTextView = 2131362039;
        public static int errorMessageCGU = 2131362045;
        public static int errorMessageCountry = 2131362046;
        public static int errorMessageJob = 2131362047;
        public static int favoriteHint = 2131362052;
        public static int favoriteLoader = 2131362053;
        public static int favorites = 2131362054;
        public static int favoritesVarietiesDescription = 2131362055;
        public static int favoritesVarietiesLabel = 2131362056;
        public static int favoritesVarietiesLogo = 2131362057;
        public static int favoritesVarietiesTitleCardView = 2131362058;
        public static int favoritesVarietiesTitleLabel = 2131362059;
        public static int favoritesVarietiesTitleQuantity = 2131362060;
        public static int favoritesVarietiesTypeQuantity = 2131362061;
        public static int favoritesVarietiesTypeTitleCardView = 2131362062;
        public static int favoritesVarietiesTypeTitleLabel = 2131362063;
        public static int firstname = 2131362068;
        public static int firstnameField = 2131362069;
        public static int floatingButton = 2131362078;
        public static int headerPhoto = 2131362093;
        public static int home = 2131362101;
        public static int icon = 2131362108;
        public static int iconDownload = 2131362109;
        public static int image = 2131362115;
        public static int indicator = 2131362119;
        public static int informationButton = 2131362121;
        public static int label = 2131362130;
        public static int label_term = 2131362131;
        public static int lastname = 2131362133;
        public static int lastnameField = 2131362134;
        public static int line1 = 2131362140;
        public static int line2 = 2131362141;
        public static int lineSpace = 2131362143;
        public static int lineSpaceTitle = 2131362144;
        public static int loader = 2131362149;
        public static int loaderImage = 2131362150;
        public static int loaderPointOfSales = 2131362151;
        public static int loaderTitle = 2131362152;
        public static int loaderUpdateDatabase = 2131362153;
        public static int loadingDatabase = 2131362154;
        public static int logo = 2131362156;
        public static int mailIcon = 2131362158;
        public static int mainButtonsContainer = 2131362159;
        public static int mainHeader = 2131362160;
        public static int mainLoader = 2131362161;
        public static int more = 2131362199;
        public static int nameLabel = 2131362226;
        public static int navigation = 2131362227;
        public static int newsContainer = 2131362238;
        public static int noItemHint = 2131362239;
        public static int notifications = 2131362248;
        public static int pager = 2131362257;
        public static int partnerAddress = 2131362263;
        public static int partnerHeaderConstraint = 2131362264;
        public static int partnerInfoConstraint = 2131362265;
        public static int partnerLogo = 2131362266;
        public static int partnerMail = 2131362267;
        public static int partnerName = 2131362268;
        public static int partnerPhone = 2131362269;
        public static int partnerWebSite = 2131362270;
        public static int phone = 2131362276;
        public static int phoneIcon = 2131362277;
        public static int phoneNumberField = 2131362278;
        public static int phytosButton = 2131362279;
        public static int picture = 2131362280;
        public static int plancheHeight = 2131362282;
        public static int plancheHeightTitle = 2131362283;
        public static int plancheWidth = 2131362284;
        public static int plancheWidthTitle = 2131362285;
        public static int pointOfSales = 2131362286;
        public static int pointOfSalesAddress = 2131362287;
        public static int pointOfSalesInfoConstraint = 2131362288;
        public static int pointOfSalesMail = 2131362289;
        public static int pointOfSalesPhone = 2131362290;
        public static int positionIcon = 2131362293;
        public static int progressBar = 2131362295;
        public static int referentName = 2131362305;
        public static int referentPhoto = 2131362306;
        public static int registerSubTitle = 2131362307;
        public static int registerTitle = 2131362308;
        public static int roundedBackground = 2131362317;
        public static int rvAdviceCatalog = 2131362320;
        public static int rvCatalog = 2131362321;
        public static int rvFavorites = 2131362322;
        public static int rvItems = 2131362323;
        public static int rvNews = 2131362324;
        public static int rvPointOfSales = 2131362325;
        public static int rvTerms = 2131362326;
        public static int rvVariety = 2131362327;
        public static int rvVarietyIcon = 2131362328;
        public static int rvVarietyVideos = 2131362329;
        public static int rvVideos = 2131362330;
        public static int sButton = 2131362331;
        public static int scrollView = 2131362341;
        public static int search = 2131362343;
        public static int seeAllVideos = 2131362354;
        public static int seedIn = 2131362355;
        public static int seedInTitle = 2131362356;
        public static int seedSpace = 2131362357;
        public static int seedSpaceTitle = 2131362358;
        public static int seedingLabel = 2131362359;
        public static int shopping = 2131362365;
        public static int specieLabel = 2131362382;
        public static int speciesLabel = 2131362383;
        public static int spinnerActive = 2131362384;
        public static int spinnerCountry = 2131362385;
        public static int spinnerCriteria = 2131362386;
        public static int spinnerInactive = 2131362387;
        public static int spinnerJob = 2131362388;
        public static int spinnerSeedlingType = 2131362389;
        public static int spinnerSpecie = 2131362390;
        public static int spinnerSpecies = 2131362391;
        public static int subMenu = 2131362411;
        public static int submit = 2131362413;
        public static int swipeButton = 2131362416;
        public static int tab_layout = 2131362418;
        public static int tabs_viewpager = 2131362419;
        public static int title = 2131362457;
        public static int titleLabelActive = 2131362459;
        public static int titleLabelInactive = 2131362460;
        public static int toolbar = 2131362463;
        public static int total1 = 2131362466;
        public static int totalTypeVarieties = 2131362467;
        public static int typeCardView = 2131362478;
        public static int typeLabel = 2131362479;
        public static int typeLogo = 2131362480;
        public static int updateOnlyWifi = 2131362486;
        public static int valueFieldActive = 2131362488;
        public static int valueFieldInactive = 2131362489;
        public static int varietyAdvice = 2131362490;
        public static int varietyCalculator = 2131362491;
        public static int varietyCardView = 2131362492;
        public static int varietyChoice = 2131362493;
        public static int varietyCriteriaIcon = 2131362494;
        public static int varietyDescription = 2131362495;
        public static int varietyIcon = 2131362496;
        public static int varietyIconLabel = 2131362497;
        public static int varietyIconValueLabel = 2131362498;
        public static int varietyImage = 2131362499;
        public static int varietyIndicator = 2131362500;
        public static int varietyLabel = 2131362501;
        public static int varietyLogo = 2131362502;
        public static int varietyPointOfSales = 2131362503;
        public static int varietyVideo = 2131362504;
        public static int videoCarousel = 2131362507;
        public static int videoImage = 2131362508;
        public static int videoNumber = 2131362509;
        public static int videoTitle = 2131362510;
        public static int videos = 2131362511;
        public static int videosTitle = 2131362512;
        public static int warningText = 2131362522;
        public static int wifiConnectionButton = 2131362526;
        public static int youtube_player_view = 2131362535;

        private id() {
        }
    }

    public static final class integer {
        public static int hide_for_small_screen = 2131427337;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_calculator = 2131558428;
        public static int activity_catalog = 2131558429;
        public static int activity_catalog_advice = 2131558430;
        public static int activity_cgu_mentions = 2131558431;
        public static int activity_dictionary = 2131558432;
        public static int activity_dictionary_details = 2131558433;
        public static int activity_favorites_varieties_list = 2131558434;
        public static int activity_main = 2131558435;
        public static int activity_point_of_sales = 2131558436;
        public static int activity_point_of_sales_detail = 2131558437;
        public static int activity_profile = 2131558438;
        public static int activity_sample = 2131558439;
        public static int activity_splash = 2131558440;
        public static int activity_splash_database_update = 2131558441;
        public static int activity_splash_images_update = 2131558442;
        public static int activity_varietal_choice = 2131558443;
        public static int activity_varietal_choice_results = 2131558444;
        public static int activity_variety = 2131558445;
        public static int activity_video_player = 2131558446;
        public static int activity_videos = 2131558447;
        public static int button_icon_centered_widget = 2131558449;
        public static int calculator_tab = 2131558450;
        public static int category_list_item = 2131558451;
        public static int detail_bottom_sheet = 2131558468;
        public static int fat_multiline_buttons_widget = 2131558469;
        public static int favorites_category_item = 2131558470;
        public static int favorites_type_item = 2131558471;
        public static int favorites_variety_list_item = 2131558472;
        public static int fragment_dialog_advice = 2131558473;
        public static int fragment_planches_calculator = 2131558474;
        public static int fragment_semis_calculator = 2131558475;
        public static int fragment_variety = 2131558476;
        public static int icon_label_item = 2131558477;
        public static int image_view_downloadable_widget = 2131558478;
        public static int info_bottom_sheet = 2131558481;
        public static int item_bottom_navigation = 2131558482;
        public static int news_home_item = 2131558533;
        public static int point_of_sales_list_item = 2131558549;
        public static int seed_icon_list_item = 2131558550;
        public static int seed_image_list_item = 2131558551;
        public static int term_list_item = 2131558556;
        public static int type_list_item = 2131558574;
        public static int variety_icon_list_item = 2131558575;
        public static int variety_list_item = 2131558576;
        public static int video_category_list_item = 2131558577;
        public static int video_list_item = 2131558578;
        public static int white_transparent = 2131558579;
        public static int widget_loading = 2131558580;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_menu = 2131623936;
        public static int home_bar = 2131623937;
        public static int search_bar = 2131623938;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class plurals {
        public static int catalog_item_total_cultures = 2131755008;
        public static int catalog_item_total_phytos = 2131755009;
        public static int catalog_item_total_types = 2131755010;
        public static int catalog_item_total_varieties = 2131755011;
        public static int types = 2131755013;
        public static int varieties = 2131755014;
        public static int videos_category_total = 2131755015;

        private plurals() {
        }
    }

    public static final class string {
        public static int address = 2131886107;
        public static int advice = 2131886108;
        public static int advice_button_cancel = 2131886109;
        public static int advice_button_culture = 2131886110;
        public static int advice_button_phytos = 2131886111;
        public static int advice_label = 2131886112;
        public static int app_name = 2131886114;
        public static int baseline = 2131886117;
        public static int board_height = 2131886118;
        public static int board_width = 2131886119;
        public static int calculator = 2131886122;
        public static int calculator_button_calculate = 2131886123;
        public static int calculator_label_density = 2131886124;
        public static int calculator_label_unit_planches = 2131886125;
        public static int calculator_label_unit_quantity_g = 2131886126;
        public static int calculator_label_unit_quantity_seeds = 2131886127;
        public static int calculator_label_unit_surface_ha = 2131886128;
        public static int calculator_label_unit_surface_m2 = 2131886129;
        public static int calculator_planche = 2131886130;
        public static int calculator_semis = 2131886131;
        public static int calculator_title_label_quantity_seed = 2131886132;
        public static int calculator_title_label_surface = 2131886133;
        public static int calculator_title_label_unit = 2131886134;
        public static int calculator_title_spinner_seeding = 2131886135;
        public static int calculator_title_spinner_specie = 2131886136;
        public static int calculator_value_spinner_sowing_direct = 2131886137;
        public static int calculator_value_spinner_transplantation = 2131886138;
        public static int catalog = 2131886146;
        public static int catalog_label_advices = 2131886147;
        public static int catalog_toolbar_title_advices = 2131886148;
        public static int catalog_toolbar_title_types = 2131886149;
        public static int catalog_toolbar_title_varieties = 2131886150;
        public static int cgu = 2131886151;
        public static int cguContent = 2131886152;
        public static int clear = 2131886157;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886161;
        public static int com_google_firebase_crashlytics_version_control_info = 2131886162;
        public static int contact = 2131886181;
        public static int continueAction = 2131886182;
        public static int defaultNewsBody = 2131886184;
        public static int defaultNewsTitle = 2131886185;
        public static int default_notification_channel_id = 2131886183;
        public static int default_web_client_id = 2131886188;
        public static int dictionary = 2131886189;
        public static int dictionary_toolbar_title_advice_culture = 2131886190;
        public static int dictionary_toolbar_title_advice_phytos = 2131886191;
        public static int dictionary_toolbar_title_dico_agri = 2131886192;
        public static int download = 2131886193;
        public static int download_images = 2131886194;
        public static int email = 2131886196;
        public static int errorNetworkGetData = 2131886197;
        public static int error_downloading_data = 2131886198;
        public static int error_occured = 2131886200;
        public static int favorite_title_label_hint = 2131886204;
        public static int favorites = 2131886205;
        public static int firebase_database_url = 2131886207;
        public static int form_cannot_be_empty = 2131886208;
        public static int form_cgu_must_be_accepted = 2131886209;
        public static int form_email_must_be_valid = 2131886210;
        public static int form_invalid_number = 2131886211;
        public static int form_phone_must_be_provided = 2131886212;
        public static int form_seedling_type_must_be_selected = 2131886213;
        public static int form_species_must_be_selected = 2131886214;
        public static int form_value_must_be_greater_than_zero = 2131886215;
        public static int gcm_defaultSenderId = 2131886216;
        public static int google_api_key = 2131886217;
        public static int google_app_id = 2131886218;
        public static int google_crash_reporting_api_key = 2131886219;
        public static int google_storage_bucket = 2131886220;
        public static int home = 2131886222;
        public static int informations = 2131886226;
        public static int infos_image_download = 2131886227;
        public static int line_space = 2131886230;
        public static int loading = 2131886231;
        public static int mentions = 2131886267;
        public static int mentionsContent = 2131886268;
        public static int more = 2131886269;
        public static int no_results = 2131886307;
        public static int no_videos = 2131886308;
        public static int number_of_board = 2131886310;
        public static int number_of_boards = 2131886311;
        public static int phone = 2131886317;
        public static int pointOfSales = 2131886318;
        public static int pos_title_referent_job = 2131886319;
        public static int privacy = 2131886320;
        public static int privacyContent = 2131886321;
        public static int profil = 2131886322;
        public static int profile_cgu = 2131886323;
        public static int profile_cgu_link = 2131886337;
        public static int profile_checkbox_notifications = 2131886324;
        public static int profile_checkbox_updateOnlyWifi = 2131886325;
        public static int profile_jobs_other = 2131886326;
        public static int profile_jobs_producer = 2131886327;
        public static int profile_jobs_retailer = 2131886328;
        public static int profile_jobs_wholesalers = 2131886329;
        public static int profile_placeholder_email = 2131886330;
        public static int profile_placeholder_firstname = 2131886331;
        public static int profile_placeholder_lastname = 2131886332;
        public static int profile_placeholder_phone = 2131886333;
        public static int profile_title_spinner_country = 2131886334;
        public static int profile_title_spinner_job = 2131886335;
        public static int profile_title_spinner_language = 2131886336;
        public static int project_id = 2131886338;
        public static int registerSubTitle = 2131886341;
        public static int results = 2131886342;
        public static int search = 2131886343;
        public static int seed_in_hole = 2131886345;
        public static int seed_space = 2131886346;
        public static int shopping = 2131886348;
        public static int signup_cgu_link_target = 2131886349;
        public static int splash_update_database_button_cancel = 2131886351;
        public static int splash_update_database_button_force_download = 2131886352;
        public static int splash_update_database_button_retry = 2131886353;
        public static int splash_update_database_button_wifi_activation = 2131886354;
        public static int splash_update_database_loading_message = 2131886355;
        public static int splash_update_images_loading_message = 2131886356;
        public static int splash_update_images_question_message = 2131886357;
        public static int splash_update_no_wifi = 2131886358;
        public static int submit = 2131886363;
        public static int updateNotice = 2131886370;
        public static int varietal_choice_button_see_results = 2131886371;
        public static int varietal_choice_title_spinner_criteria = 2131886372;
        public static int varietal_choice_title_spinner_growing_conditions = 2131886373;
        public static int varietal_choice_title_spinner_seasons = 2131886374;
        public static int varietal_choice_title_spinner_species = 2131886375;
        public static int variety_calendar_title = 2131886376;
        public static int variety_choice = 2131886379;
        public static int variety_videos_seeMore = 2131886377;
        public static int variety_videos_title = 2131886378;
        public static int videos = 2131886380;
        public static int videos_toolbar_title = 2131886381;
        public static int warning = 2131886382;
        public static int website = 2131886383;
        public static int welcome = 2131886384;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951624;
        public static int AppTheme_SeedActivityNoActionBar = 2131951625;
        public static int AppTheme_WhiteNoActionBar = 2131951626;
        public static int AppTheme_WithBackground = 2131951627;
        public static int AppTheme_WithBackgroundNoImage = 2131951628;
        public static int ShapeAppearance_Rounded = 2131952044;
        public static int ShapeAppearance_Squared = 2131952045;
        public static int SpinnerwithNoArrow = 2131952067;
        public static int SplashTheme = 2131952068;
        public static int Widget_App_Button = 2131952406;
        public static int Widget_App_Button_Dark = 2131952407;
        public static int Widget_App_TextInputLayout = 2131952408;
        public static int bigButtonText = 2131952757;
        public static int bigTitle = 2131952758;
        public static int boldText = 2131952759;
        public static int buttonText = 2131952760;
        public static int errorText = 2131952761;
        public static int itemTitle = 2131952762;
        public static int label = 2131952763;
        public static int listItem = 2131952764;
        public static int normalText = 2131952765;
        public static int subtitle = 2131952766;
        public static int tabText = 2131952767;
        public static int title = 2131952768;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ButtonIconCentered = {16843041, 2130968710, 2130968716};
        public static int ButtonIconCentered_android_tint = 0;
        public static int ButtonIconCentered_buttonIcon = 1;
        public static int ButtonIconCentered_buttonText = 2;
        public static int[] FatMultilinesButton = {2130969150, 2130969151};
        public static int FatMultilinesButton_fatButtonIcon = 0;
        public static int FatMultilinesButton_fatButtonText = 1;
        public static int[] ImageViewDownloadable = {16843037, 2130969006, 2130969409, 2130969570};
        public static int ImageViewDownloadable_android_scaleType = 0;
        public static int ImageViewDownloadable_downloadImageTint = 1;
        public static int ImageViewDownloadable_loaderColor = 2;
        public static int ImageViewDownloadable_placeholderImage = 3;
        public static int[] Overlayloader = {2130970049};
        public static int Overlayloader_visible = 0;

        private styleable() {
        }
    }

    private R() {
    }
}
