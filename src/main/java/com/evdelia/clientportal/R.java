package com.evdelia.clientportal;

public final class R {
    private R() {}

    public static final class anim {
        public static int fade_in = 2130771996;
        public static int fade_out = 2130771997;
        public static int pop_in = 2130772018;
        public static int pop_out = 2130772019;
        public static int slide_up_fade_in = 2130772020;
        private anim() {}
    }

    public static final class color {
        public static int accent = 2131034137;
        public static int background = 2131034142;
        public static int brand_navy = 2131034147;
        public static int card_bg = 2131034158;
        public static int danger = 2131034174;
        public static int divider = 2131034217;
        public static int nav_active = 2131034878;
        public static int nav_bg = 2131034879;
        public static int nav_item = 2131034880;
        public static int nav_muted = 2131034881;
        public static int overdue_bg = 2131034884;
        public static int overdue_text = 2131034885;
        public static int primary = 2131034886;
        public static int primary_dark = 2131034887;
        public static int primary_light = 2131034890;
        public static int splash_bg = 2131034903;
        public static int success = 2131034904;
        public static int text_hint = 2131034911;
        public static int text_primary = 2131034912;
        public static int text_secondary = 2131034913;
        public static int warning = 2131034916;
        public static int white = 2131034917;
        private color() {}
    }

    public static final class drawable {
        public static int bg_account_header = 2131165305;
        public static int bg_amount_section = 2131165306;
        public static int bg_close_button = 2131165307;
        public static int bg_dialog_rounded = 2131165308;
        public static int bg_gradient_primary = 2131165309;
        public static int bg_logo_circle = 2131165310;
        public static int bg_otp_input = 2131165311;
        public static int bg_pay_now = 2131165312;
        public static int bg_pay_now_overdue = 2131165313;
        public static int bg_rounded_8 = 2131165314;
        public static int bg_rounded_card = 2131165315;
        public static int bg_stat_card = 2131165316;
        public static int bg_status_active = 2131165317;
        public static int bg_status_inactive = 2131165318;
        public static int bg_warning_box = 2131165319;
        public static int ic_autorenew = 2131165355;
        public static int ic_eye = 2131165364;
        public static int ic_eye_off = 2131165365;
        public static int ic_launcher_background = 2131165367;
        public static int ic_launcher_foreground = 2131165368;
        public static int ic_login_error = 2131165369;
        public static int ic_logout = 2131165370;
        public static int logo_jmjr = 2131165380;
        private drawable() {}
    }

    public static final class id {
        public static int action_logout = 2131230783;
        public static int addressRow = 2131230793;
        public static int amount = 2131230801;
        public static int billActions = 2131230821;
        public static int billAmount = 2131230822;
        public static int billDate = 2131230823;
        public static int billDescription = 2131230824;
        public static int billPaidInfo = 2131230825;
        public static int billStatus = 2131230826;
        public static int billingWarningCard = 2131230827;
        public static int billingWarningSubtitle = 2131230828;
        public static int billingWarningTitle = 2131230829;
        public static int billsContainer = 2131230830;
        public static int billsEmpty = 2131230831;
        public static int bottomNav = 2131230834;
        public static int btnAdv1 = 2131230839;
        public static int btnAdv2 = 2131230840;
        public static int btnAdv3 = 2131230841;
        public static int btnAdv6 = 2131230842;
        public static int btnBackToLogin = 2131230843;
        public static int btnChangePassword = 2131230844;
        public static int btnClosePayment = 2131230845;
        public static int btnEditSsid = 2131230846;
        public static int btnErrorOk = 2131230847;
        public static int btnLoadMoreTransactions = 2131230848;
        public static int btnLogin = 2131230849;
        public static int btnLogoutCancel = 2131230850;
        public static int btnLogoutConfirm = 2131230851;
        public static int btnPayCharge = 2131230852;
        public static int btnPayGcash = 2131230853;
        public static int btnPayNow = 2131230854;
        public static int btnPresetAmount = 2131230855;
        public static int btnQuick100 = 2131230856;
        public static int btnQuick1000 = 2131230857;
        public static int btnQuick2000 = 2131230858;
        public static int btnQuick500 = 2131230859;
        public static int btnResendOtp = 2131230860;
        public static int btnSaveGcash = 2131230861;
        public static int btnShareLocation = 2131230862;
        public static int btnShowQr = 2131230863;
        public static int btnSubmitOrder = 2131230864;
        public static int btnToggleForm = 2131230865;
        public static int btnTogglePassword = 2131230866;
        public static int btnVerifyOtp = 2131230867;
        public static int btnViewProof = 2131230868;
        public static int btnWifiRetry = 2131230869;
        public static int cardJobOrders = 2131230874;
        public static int cardMyBills = 2131230875;
        public static int cardPaymentBanner = 2131230876;
        public static int cardTechnicians = 2131230877;
        public static int cardTransactions = 2131230878;
        public static int cardWifi = 2131230879;
        public static int dashboardFragment = 2131230916;
        public static int date = 2131230917;
        public static int description = 2131230925;
        public static int dueWarningCard = 2131230948;
        public static int dueWarningIcon = 2131230949;
        public static int dueWarningSubtitle = 2131230950;
        public static int dueWarningTitle = 2131230951;
        public static int emptyInvoices = 2131230961;
        public static int emptyMessage = 2131230962;
        public static int emptyPayments = 2131230963;
        public static int emptyTransactions = 2131230964;
        public static int errorCard = 2131230969;
        public static int errorMessage = 2131230970;
        public static int errorText = 2131230971;
        public static int etAccountName = 2131230973;
        public static int etAccountNumber = 2131230974;
        public static int etAdvanceAmount = 2131230975;
        public static int etConfirmPassword = 2131230976;
        public static int etCurrentPassword = 2131230977;
        public static int etDescription = 2131230978;
        public static int etGcashName = 2131230979;
        public static int etGcashNumber = 2131230980;
        public static int etNewPassword = 2131230981;
        public static int etNote = 2131230982;
        public static int etPassword = 2131230983;
        public static int etPayAmount = 2131230984;
        public static int etTopUpAmount = 2131230985;
        public static int etUsername = 2131230986;
        public static int etWithdrawAmount = 2131230987;
        public static int formCard = 2131231005;
        public static int gcashForm = 2131231009;
        public static int gcashHeader = 2131231010;
        public static int imgQrCode = 2131231035;
        public static int invoiceAmount = 2131231041;
        public static int invoiceDueDate = 2131231042;
        public static int invoiceRef = 2131231043;
        public static int invoiceStatus = 2131231044;
        public static int jobOrdersFragment = 2131231048;
        public static int locationOverlay = 2131231063;
        public static int locationProgress = 2131231064;
        public static int loginCard = 2131231065;
        public static int loginSubtitle = 2131231066;
        public static int loginTitle = 2131231067;
        public static int logoImage = 2131231068;
        public static int logoutCard = 2131231069;
        public static int nav_client = 2131231131;
        public static int nav_host_fragment = 2131231133;
        public static int offline = 2131231154;
        public static int otpBackdrop = 2131231171;
        public static int otpDebugCard = 2131231172;
        public static int otpDebugCode = 2131231173;
        public static int otpDigit1 = 2131231174;
        public static int otpDigit2 = 2131231175;
        public static int otpDigit3 = 2131231176;
        public static int otpDigit4 = 2131231177;
        public static int otpDigit5 = 2131231178;
        public static int otpDigit6 = 2131231179;
        public static int otpErrorText = 2131231180;
        public static int otpModal = 2131231181;
        public static int otpOverlay = 2131231182;
        public static int otpSmsInfo = 2131231183;
        public static int passwordForm = 2131231193;
        public static int passwordHeader = 2131231194;
        public static int paymentAmount = 2131231198;
        public static int paymentDate = 2131231199;
        public static int paymentType = 2131231200;
        public static int paymentsFragment = 2131231201;
        public static int priorityBadge = 2131231208;
        public static int progress = 2131231209;
        public static int progressBar = 2131231210;
        public static int qrDetailsSection = 2131231213;
        public static int qrPaymentSection = 2131231214;
        public static int rbBank = 2131231217;
        public static int rbGcash = 2131231218;
        public static int recentPaymentsContainer = 2131231219;
        public static int recentPaymentsEmpty = 2131231220;
        public static int recyclerInvoices = 2131231222;
        public static int recyclerOrders = 2131231223;
        public static int recyclerPayments = 2131231224;
        public static int recyclerTransactions = 2131231225;
        public static int reference = 2131231226;
        public static int referenceNo = 2131231227;
        public static int retry = 2131231229;
        public static int rgMethod = 2131231231;
        public static int serviceType = 2131231262;
        public static int spinnerPriority = 2131231282;
        public static int spinnerServiceType = 2131231283;
        public static int statusBadge = 2131231300;
        public static int statusBadgeBg = 2131231301;
        public static int statusDot = 2131231302;
        public static int statusIcon = 2131231303;
        public static int statusIndicator = 2131231304;
        public static int subtitleText = 2131231309;
        public static int swipe = 2131231311;
        public static int swipeRefresh = 2131231312;
        public static int transactionsContainer = 2131231351;
        public static int transactionsEmpty = 2131231352;
        public static int tvAccountAddress = 2131231364;
        public static int tvAccountArea = 2131231365;
        public static int tvAccountContact = 2131231366;
        public static int tvAccountId = 2131231367;
        public static int tvAccountPlan = 2131231368;
        public static int tvAccountSpeed = 2131231369;
        public static int tvAccountUsername = 2131231370;
        public static int tvAdvanceSummary = 2131231371;
        public static int tvBalanceDue = 2131231372;
        public static int tvBalanceDueSub = 2131231373;
        public static int tvBillingCycle = 2131231374;
        public static int tvBillsCount = 2131231375;
        public static int tvBillsTotal = 2131231376;
        public static int tvGcashStatus = 2131231377;
        public static int tvLastPaid = 2131231378;
        public static int tvLocationStatus = 2131231379;
        public static int tvMonthlyRate = 2131231380;
        public static int tvNextDue = 2131231381;
        public static int tvPayGcashLabel = 2131231382;
        public static int tvPayModalAmount = 2131231383;
        public static int tvPayModalDueDate = 2131231384;
        public static int tvPayNowLabel = 2131231385;
        public static int tvPaymentBannerSubtitle = 2131231386;
        public static int tvPaymentBannerTitle = 2131231387;
        public static int tvPaymentCount = 2131231388;
        public static int tvPlanLabel = 2131231389;
        public static int tvQrAccountName = 2131231390;
        public static int tvQrAccountNumber = 2131231391;
        public static int tvStatusValue = 2131231392;
        public static int tvTechnicians = 2131231393;
        public static int tvTransactionsHint = 2131231394;
        public static int tvWalletCredit = 2131231395;
        public static int tvWifiBand = 2131231396;
        public static int tvWifiError = 2131231397;
        public static int tvWifiSsid = 2131231398;
        public static int tvWifiStatus = 2131231399;
        public static int tvWithdrawAvailable = 2131231400;
        public static int txAmount = 2131231401;
        public static int txBalance = 2131231402;
        public static int txDate = 2131231403;
        public static int txDescription = 2131231404;
        public static int txMeta = 2131231405;
        public static int txSummary = 2131231406;
        public static int txTotalCharged = 2131231407;
        public static int txTotalPaid = 2131231408;
        public static int txTotalUnpaid = 2131231409;
        public static int txType = 2131231410;
        public static int type = 2131231411;
        public static int userName = 2131231417;
        public static int userStatus = 2131231418;
        public static int userUsername = 2131231419;
        public static int web = 2131231430;
        public static int wifiBandIcon = 2131231433;
        public static int wifiError = 2131231434;
        public static int wifiHeader = 2131231435;
        public static int wifiListContainer = 2131231436;
        public static int wifiLoading = 2131231437;
        private id() {}
    }

    public static final class layout {
        public static int activity_login = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_splash = 2131427358;
        public static int activity_web_portal = 2131427359;
        public static int dialog_advance_pay = 2131427376;
        public static int dialog_login_error = 2131427377;
        public static int dialog_logout_confirm = 2131427378;
        public static int dialog_payment_options = 2131427379;
        public static int dialog_wallet_topup = 2131427380;
        public static int dialog_wallet_withdraw = 2131427381;
        public static int fragment_dashboard = 2131427382;
        public static int fragment_job_orders = 2131427383;
        public static int fragment_payments = 2131427384;
        public static int item_bill = 2131427387;
        public static int item_invoice = 2131427388;
        public static int item_job_order = 2131427389;
        public static int item_payment = 2131427390;
        public static int item_payment_mini = 2131427391;
        public static int item_transaction = 2131427392;
        public static int item_wifi_ssid = 2131427393;
        private layout() {}
    }

    public static final class menu {
        public static int menu_client_bottom = 2131558400;
        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
        private mipmap() {}
    }

    public static final class navigation {
        public static int nav_client = 2131689472;
        private navigation() {}
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int nav_dashboard = 2131820720;
        public static int nav_job_orders = 2131820721;
        public static int nav_payments = 2131820722;
        private string() {}
    }

    public static final class style {
        public static int Theme_ClientPortal = 2131886625;
        public static int Theme_ClientPortal_Splash = 2131886626;
        private style() {}
    }

    public static final class xml {
        public static int file_paths = 2132017152;
        private xml() {}
    }
}
