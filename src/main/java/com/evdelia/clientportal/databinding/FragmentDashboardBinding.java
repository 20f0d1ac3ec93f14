/*
 * Gives typed, final references to the views of the dashboard layout so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * id under the root and throws a NullPointerException naming the first id it cannot find. If every
 * lookup succeeds, it casts the root to FrameLayout and passes it and every found view, by
 * position, to the private constructor, which stores them in public final fields. getRoot returns
 * that same root instance.
 */
package com.evdelia.clientportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.evdelia.clientportal.R;

/**
 * ViewBinding for {@link R.layout#fragment_dashboard}.
 *
 * <p>Holds direct references to the views of the layout that carry an id.
 * Every one of them is required; {@link #bind(View)} throws if one is missing.</p>
 */
public final class FragmentDashboardBinding implements ViewBinding {

    /**
     * The inflated layout root, kept as the FrameLayout that bind cast it to. It is private and
     * reached only through getRoot, while every other view is a public final field.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field is set once by the private constructor, and that constructor is only
     * called from bind after a null check on every value, so no binding instance ever holds null
     * here. The fields are grouped by area, while the constructor and bind take them in
     * alphabetical id order; the field order has no effect on behavior.
     */
    @NonNull public final TextView userUsername;
    @NonNull public final TextView tvAccountId;
    @NonNull public final TextView tvAccountContact;
    @NonNull public final TextView tvAccountPlan;
    @NonNull public final TextView tvAccountSpeed;
    @NonNull public final TextView tvAccountArea;
    @NonNull public final TextView tvAccountAddress;
    @NonNull public final TextView tvAccountUsername;
    @NonNull public final LinearLayout addressRow;

    /**
     * statusIndicator is declared as plain View, so bind accepts any view type under this id.
     * Callers only get View methods unless they cast.
     */
    @NonNull public final View statusIndicator;
    @NonNull public final TextView tvStatusValue;
    @NonNull public final TextView tvBalanceDue;
    @NonNull public final TextView tvBalanceDueSub;
    @NonNull public final TextView tvWalletCredit;
    @NonNull public final TextView tvLastPaid;

    /**
     * dueWarningCard is an androidx CardView, while billingWarningCard and cardPaymentBanner are
     * MaterialCardView. MaterialCardView extends CardView, so a CardView field also accepts a
     * MaterialCardView from the layout, but a MaterialCardView field rejects a plain CardView with
     * a ClassCastException in bind.
     */
    @NonNull public final CardView dueWarningCard;
    @NonNull public final ImageView dueWarningIcon;
    @NonNull public final TextView dueWarningTitle;
    @NonNull public final TextView dueWarningSubtitle;

    @NonNull public final MaterialCardView billingWarningCard;
    @NonNull public final TextView billingWarningSubtitle;
    @NonNull public final TextView billingWarningTitle;

    @NonNull public final MaterialCardView cardPaymentBanner;
    @NonNull public final TextView tvPaymentBannerTitle;
    @NonNull public final TextView tvPaymentBannerSubtitle;

    /**
     * The declared type of each field must equal, or be a supertype of, the class the layout
     * inflates for that id. Changing a view's class in the layout without changing its type here,
     * in the constructor and in bind leads to a ClassCastException at bind time.
     */
    @NonNull public final MaterialButton btnSaveGcash;
    @NonNull public final LinearLayout gcashForm;
    @NonNull public final LinearLayout gcashHeader;
    @NonNull public final MaterialButton btnShareLocation;
    @NonNull public final TextView tvGcashStatus;
    @NonNull public final TextView tvLocationStatus;
    /**
     * The TextInputEditText fields are bare references: this class sets no input type, listener or
     * initial text on them, and reading their contents goes through the views themselves.
     */
    @NonNull public final TextInputEditText etGcashName;
    @NonNull public final TextInputEditText etGcashNumber;
    @NonNull public final LinearLayout locationOverlay;
    @NonNull public final ProgressBar locationProgress;

    /**
     * The three password entry fields and their form and header layouts are independent
     * references. Nothing here links them, so any showing, hiding or checking of them is done by
     * the code that owns the binding.
     */
    @NonNull public final MaterialButton btnChangePassword;
    @NonNull public final LinearLayout passwordForm;
    @NonNull public final LinearLayout passwordHeader;
    @NonNull public final TextInputEditText etCurrentPassword;
    @NonNull public final TextInputEditText etNewPassword;
    @NonNull public final TextInputEditText etConfirmPassword;

    /**
     * All five cards in this group are typed as CardView, so a layout that inflates
     * MaterialCardView for any of them still binds.
     */
    @NonNull public final CardView cardJobOrders;
    @NonNull public final CardView cardMyBills;
    @NonNull public final CardView cardTechnicians;
    @NonNull public final CardView cardTransactions;
    @NonNull public final CardView cardWifi;

    /**
     * billsContainer, like the other container LinearLayouts, is looked up but never filled or
     * cleared here, so any rows shown inside come from the caller.
     */
    @NonNull public final LinearLayout billsContainer;
    @NonNull public final TextView billsEmpty;
    /**
     * btnPayNow is typed LinearLayout and btnWifiRetry is typed TextView despite their prefix.
     * Only View and LinearLayout or TextView methods are available on them without a cast.
     */
    @NonNull public final LinearLayout btnPayNow;
    @NonNull public final TextView tvPayNowLabel;
    @NonNull public final TextView tvBillingCycle;
    @NonNull public final TextView tvBillsCount;
    @NonNull public final TextView tvBillsTotal;
    @NonNull public final TextView tvMonthlyRate;
    @NonNull public final TextView tvPlanLabel;

    /**
     * recentPaymentsContainer and recentPaymentsEmpty are separate views under separate ids. The
     * binding does not switch between them; it only holds both.
     */
    @NonNull public final LinearLayout recentPaymentsContainer;
    @NonNull public final TextView recentPaymentsEmpty;
    @NonNull public final TextView tvPaymentCount;

    @NonNull public final LinearLayout transactionsContainer;
    @NonNull public final TextView transactionsEmpty;
    @NonNull public final TextView tvTransactionsHint;
    @NonNull public final TextView tvNextDue;
    @NonNull public final TextView tvTechnicians;

    /**
     * wifiError, a LinearLayout, and tvWifiError, a TextView, come from two distinct ids. The
     * similar names refer to different views with different types.
     */
    @NonNull public final LinearLayout wifiError;
    @NonNull public final TextView tvWifiError;
    @NonNull public final LinearLayout wifiHeader;
    @NonNull public final LinearLayout wifiListContainer;
    @NonNull public final LinearLayout wifiLoading;
    @NonNull public final TextView tvWifiStatus;
    @NonNull public final TextView btnWifiRetry;

    /**
     * userName, userUsername and tvAccountUsername are three separate TextViews from three ids.
     * Setting one leaves the others untouched.
     */
    @NonNull public final TextView userName;
    @NonNull public final TextView userStatus;

    /**
     * swipeRefresh is found under the root like every other field. It is not the root itself,
     * which stays the FrameLayout in rootView.
     */
    @NonNull public final SwipeRefreshLayout swipeRefresh;

    // ─────────────────────────────────────────────────────────────────────────
    private FragmentDashboardBinding(
            @NonNull FrameLayout rootView,
            @NonNull LinearLayout addressRow,
            @NonNull MaterialCardView billingWarningCard,
            @NonNull TextView billingWarningSubtitle,
            @NonNull TextView billingWarningTitle,
            @NonNull LinearLayout billsContainer,
            @NonNull TextView billsEmpty,
            @NonNull MaterialButton btnChangePassword,
            @NonNull LinearLayout btnPayNow,
            @NonNull MaterialButton btnSaveGcash,
            @NonNull MaterialButton btnShareLocation,
            @NonNull TextView btnWifiRetry,
            @NonNull CardView cardJobOrders,
            @NonNull CardView cardMyBills,
            @NonNull MaterialCardView cardPaymentBanner,
            @NonNull CardView cardTechnicians,
            @NonNull CardView cardTransactions,
            @NonNull CardView cardWifi,
            @NonNull CardView dueWarningCard,
            @NonNull ImageView dueWarningIcon,
            @NonNull TextView dueWarningSubtitle,
            @NonNull TextView dueWarningTitle,
            @NonNull TextInputEditText etConfirmPassword,
            @NonNull TextInputEditText etCurrentPassword,
            @NonNull TextInputEditText etGcashName,
            @NonNull TextInputEditText etGcashNumber,
            @NonNull TextInputEditText etNewPassword,
            @NonNull LinearLayout gcashForm,
            @NonNull LinearLayout gcashHeader,
            @NonNull LinearLayout locationOverlay,
            @NonNull ProgressBar locationProgress,
            @NonNull LinearLayout passwordForm,
            @NonNull LinearLayout passwordHeader,
            @NonNull LinearLayout recentPaymentsContainer,
            @NonNull TextView recentPaymentsEmpty,
            @NonNull View statusIndicator,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull LinearLayout transactionsContainer,
            @NonNull TextView transactionsEmpty,
            @NonNull TextView tvAccountAddress,
            @NonNull TextView tvAccountArea,
            @NonNull TextView tvAccountContact,
            @NonNull TextView tvAccountId,
            @NonNull TextView tvAccountPlan,
            @NonNull TextView tvAccountSpeed,
            @NonNull TextView tvAccountUsername,
            @NonNull TextView tvBalanceDue,
            @NonNull TextView tvBalanceDueSub,
            @NonNull TextView tvBillingCycle,
            @NonNull TextView tvBillsCount,
            @NonNull TextView tvBillsTotal,
            @NonNull TextView tvGcashStatus,
            @NonNull TextView tvLastPaid,
            @NonNull TextView tvLocationStatus,
            @NonNull TextView tvMonthlyRate,
            @NonNull TextView tvNextDue,
            @NonNull TextView tvPayNowLabel,
            @NonNull TextView tvPaymentBannerSubtitle,
            @NonNull TextView tvPaymentBannerTitle,
            @NonNull TextView tvPaymentCount,
            @NonNull TextView tvPlanLabel,
            @NonNull TextView tvStatusValue,
            @NonNull TextView tvTechnicians,
            @NonNull TextView tvTransactionsHint,
            @NonNull TextView tvWalletCredit,
            @NonNull TextView tvWifiError,
            @NonNull TextView tvWifiStatus,
            @NonNull TextView userName,
            @NonNull TextView userStatus,
            @NonNull TextView userUsername,
            @NonNull LinearLayout wifiError,
            @NonNull LinearLayout wifiHeader,
            @NonNull LinearLayout wifiListContainer,
            @NonNull LinearLayout wifiLoading) {
        // Each parameter is stored in the field of the same name. The parameters are positional
        // and most share the type TextView, so the argument list in bind must keep exactly this
        // alphabetical order, or two views swap with no compile error. Adding a view means a
        // field, a parameter, an assignment here, a lookup in bind and an argument in the call,
        // all kept in step.
        this.rootView = rootView;
        this.addressRow = addressRow;
        this.billingWarningCard = billingWarningCard;
        this.billingWarningSubtitle = billingWarningSubtitle;
        this.billingWarningTitle = billingWarningTitle;
        this.billsContainer = billsContainer;
        this.billsEmpty = billsEmpty;
        this.btnChangePassword = btnChangePassword;
        this.btnPayNow = btnPayNow;
        this.btnSaveGcash = btnSaveGcash;
        this.btnShareLocation = btnShareLocation;
        this.btnWifiRetry = btnWifiRetry;
        this.cardJobOrders = cardJobOrders;
        this.cardMyBills = cardMyBills;
        this.cardPaymentBanner = cardPaymentBanner;
        this.cardTechnicians = cardTechnicians;
        this.cardTransactions = cardTransactions;
        this.cardWifi = cardWifi;
        this.dueWarningCard = dueWarningCard;
        this.dueWarningIcon = dueWarningIcon;
        this.dueWarningSubtitle = dueWarningSubtitle;
        this.dueWarningTitle = dueWarningTitle;
        this.etConfirmPassword = etConfirmPassword;
        this.etCurrentPassword = etCurrentPassword;
        this.etGcashName = etGcashName;
        this.etGcashNumber = etGcashNumber;
        this.etNewPassword = etNewPassword;
        this.gcashForm = gcashForm;
        this.gcashHeader = gcashHeader;
        this.locationOverlay = locationOverlay;
        this.locationProgress = locationProgress;
        this.passwordForm = passwordForm;
        this.passwordHeader = passwordHeader;
        this.recentPaymentsContainer = recentPaymentsContainer;
        this.recentPaymentsEmpty = recentPaymentsEmpty;
        this.statusIndicator = statusIndicator;
        this.swipeRefresh = swipeRefresh;
        this.transactionsContainer = transactionsContainer;
        this.transactionsEmpty = transactionsEmpty;
        this.tvAccountAddress = tvAccountAddress;
        this.tvAccountArea = tvAccountArea;
        this.tvAccountContact = tvAccountContact;
        this.tvAccountId = tvAccountId;
        this.tvAccountPlan = tvAccountPlan;
        this.tvAccountSpeed = tvAccountSpeed;
        this.tvAccountUsername = tvAccountUsername;
        this.tvBalanceDue = tvBalanceDue;
        this.tvBalanceDueSub = tvBalanceDueSub;
        this.tvBillingCycle = tvBillingCycle;
        this.tvBillsCount = tvBillsCount;
        this.tvBillsTotal = tvBillsTotal;
        this.tvGcashStatus = tvGcashStatus;
        this.tvLastPaid = tvLastPaid;
        this.tvLocationStatus = tvLocationStatus;
        this.tvMonthlyRate = tvMonthlyRate;
        this.tvNextDue = tvNextDue;
        this.tvPayNowLabel = tvPayNowLabel;
        this.tvPaymentBannerSubtitle = tvPaymentBannerSubtitle;
        this.tvPaymentBannerTitle = tvPaymentBannerTitle;
        this.tvPaymentCount = tvPaymentCount;
        this.tvPlanLabel = tvPlanLabel;
        this.tvStatusValue = tvStatusValue;
        this.tvTechnicians = tvTechnicians;
        this.tvTransactionsHint = tvTransactionsHint;
        this.tvWalletCredit = tvWalletCredit;
        this.tvWifiError = tvWifiError;
        this.tvWifiStatus = tvWifiStatus;
        this.userName = userName;
        this.userStatus = userStatus;
        this.userUsername = userUsername;
        this.wifiError = wifiError;
        this.wifiHeader = wifiHeader;
        this.wifiListContainer = wifiListContainer;
        // Every field is final, so the compiler rejects this constructor if any assignment is left
        // out. The order of these assignments has no effect.
        this.wifiLoading = wifiLoading;
    }

    // ── ViewBinding interface ─────────────────────────────────────────────────

    @NonNull
    @Override
    public FrameLayout getRoot() {
        // This is a covariant override: ViewBinding declares getRoot as returning View, and
        // narrowing the type to FrameLayout lets callers use it without a cast. The same instance
        // is returned on every call.
        return rootView;
    }

    // ── Inflate / bind factories ──────────────────────────────────────────────

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. With no parent, the inflater builds no
        // LayoutParams for the root, so the layout_* attributes on the root element are not
        // applied. When the view is later added somewhere, the receiving parent's default params
        // apply unless the caller sets some.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. A missing id surfaces here as bind's
     * NullPointerException, possibly after the root has already been added to parent.
     */
    @NonNull
    public static FragmentDashboardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets attachToRoot false, even when attaching is wanted. With true it
        // would return parent rather than the inflated view, and bind needs the layout's own root.
        // A non-null parent still lets the inflater turn the root's layout_* attributes into
        // matching LayoutParams.
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly. Attaching happens before bind, so if bind throws, the inflated view stays in
        // parent.
        if (attachToParent) parent.addView(root);
        // bind receives the inflated root whether or not it was attached, so getRoot on the result
        // is that view and never parent.
        return bind(root);
    }

    /**
     * Also accepts a root inflated elsewhere. Ids are checked in alphabetical order, and the check
     * stops at the first absent one, so each failing call reports a single missing id even if
     * several are absent. Only when all are found is root cast and a binding built, so a failed
     * call leaves no partial binding behind.
     */
    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View root) {
        // One id variable serves every lookup. Each block sets it first, so the message built by
        // missingId names the id that just failed. For example, a missing billsEmpty reports the
        // name of R.id.billsEmpty, not that of an earlier id.
        int id;

        // ViewBindings.findChildViewById searches the views under root and returns null when the
        // id is absent. Its generic result is cast to the declared type at this assignment, so a
        // view of an incompatible class fails here with a ClassCastException, not with the
        // NullPointerException on the next line.
        id = R.id.addressRow;
        LinearLayout addressRow = ViewBindings.findChildViewById(root, id);
        // A failed check throws at once. Later lookups do not run, and no constructor call
        // happens.
        if (addressRow == null) throw new NullPointerException(missingId(root, id));

        id = R.id.billingWarningCard;
        MaterialCardView billingWarningCard = ViewBindings.findChildViewById(root, id);
        if (billingWarningCard == null) throw new NullPointerException(missingId(root, id));

        id = R.id.billingWarningSubtitle;
        TextView billingWarningSubtitle = ViewBindings.findChildViewById(root, id);
        if (billingWarningSubtitle == null) throw new NullPointerException(missingId(root, id));

        id = R.id.billingWarningTitle;
        TextView billingWarningTitle = ViewBindings.findChildViewById(root, id);
        if (billingWarningTitle == null) throw new NullPointerException(missingId(root, id));

        id = R.id.billsContainer;
        LinearLayout billsContainer = ViewBindings.findChildViewById(root, id);
        if (billsContainer == null) throw new NullPointerException(missingId(root, id));

        id = R.id.billsEmpty;
        TextView billsEmpty = ViewBindings.findChildViewById(root, id);
        if (billsEmpty == null) throw new NullPointerException(missingId(root, id));

        id = R.id.btnChangePassword;
        MaterialButton btnChangePassword = ViewBindings.findChildViewById(root, id);
        if (btnChangePassword == null) throw new NullPointerException(missingId(root, id));

        // btnPayNow is looked up as a LinearLayout, so a Button or other non-LinearLayout class
        // under this id fails the cast here.
        id = R.id.btnPayNow;
        LinearLayout btnPayNow = ViewBindings.findChildViewById(root, id);
        if (btnPayNow == null) throw new NullPointerException(missingId(root, id));

        id = R.id.btnSaveGcash;
        MaterialButton btnSaveGcash = ViewBindings.findChildViewById(root, id);
        if (btnSaveGcash == null) throw new NullPointerException(missingId(root, id));

        id = R.id.btnShareLocation;
        MaterialButton btnShareLocation = ViewBindings.findChildViewById(root, id);
        if (btnShareLocation == null) throw new NullPointerException(missingId(root, id));

        // btnWifiRetry only needs to be a TextView. A Button or MaterialButton under this id also
        // passes, because both extend TextView.
        id = R.id.btnWifiRetry;
        TextView btnWifiRetry = ViewBindings.findChildViewById(root, id);
        if (btnWifiRetry == null) throw new NullPointerException(missingId(root, id));

        id = R.id.cardJobOrders;
        CardView cardJobOrders = ViewBindings.findChildViewById(root, id);
        if (cardJobOrders == null) throw new NullPointerException(missingId(root, id));

        id = R.id.cardMyBills;
        CardView cardMyBills = ViewBindings.findChildViewById(root, id);
        if (cardMyBills == null) throw new NullPointerException(missingId(root, id));

        id = R.id.cardPaymentBanner;
        MaterialCardView cardPaymentBanner = ViewBindings.findChildViewById(root, id);
        if (cardPaymentBanner == null) throw new NullPointerException(missingId(root, id));

        id = R.id.cardTechnicians;
        CardView cardTechnicians = ViewBindings.findChildViewById(root, id);
        if (cardTechnicians == null) throw new NullPointerException(missingId(root, id));

        id = R.id.cardTransactions;
        CardView cardTransactions = ViewBindings.findChildViewById(root, id);
        if (cardTransactions == null) throw new NullPointerException(missingId(root, id));

        id = R.id.cardWifi;
        CardView cardWifi = ViewBindings.findChildViewById(root, id);
        if (cardWifi == null) throw new NullPointerException(missingId(root, id));

        // dueWarningCard is looked up as CardView, so either a CardView or a MaterialCardView in
        // the layout passes.
        id = R.id.dueWarningCard;
        CardView dueWarningCard = ViewBindings.findChildViewById(root, id);
        if (dueWarningCard == null) throw new NullPointerException(missingId(root, id));

        id = R.id.dueWarningIcon;
        ImageView dueWarningIcon = ViewBindings.findChildViewById(root, id);
        if (dueWarningIcon == null) throw new NullPointerException(missingId(root, id));

        id = R.id.dueWarningSubtitle;
        TextView dueWarningSubtitle = ViewBindings.findChildViewById(root, id);
        if (dueWarningSubtitle == null) throw new NullPointerException(missingId(root, id));

        id = R.id.dueWarningTitle;
        TextView dueWarningTitle = ViewBindings.findChildViewById(root, id);
        if (dueWarningTitle == null) throw new NullPointerException(missingId(root, id));

        // TextInputEditText is a subclass of EditText, so a plain EditText under this id fails the
        // cast, while a TextInputEditText passes.
        id = R.id.etConfirmPassword;
        TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(root, id);
        if (etConfirmPassword == null) throw new NullPointerException(missingId(root, id));

        id = R.id.etCurrentPassword;
        TextInputEditText etCurrentPassword = ViewBindings.findChildViewById(root, id);
        if (etCurrentPassword == null) throw new NullPointerException(missingId(root, id));

        id = R.id.etGcashName;
        TextInputEditText etGcashName = ViewBindings.findChildViewById(root, id);
        if (etGcashName == null) throw new NullPointerException(missingId(root, id));

        id = R.id.etGcashNumber;
        TextInputEditText etGcashNumber = ViewBindings.findChildViewById(root, id);
        if (etGcashNumber == null) throw new NullPointerException(missingId(root, id));

        id = R.id.etNewPassword;
        TextInputEditText etNewPassword = ViewBindings.findChildViewById(root, id);
        if (etNewPassword == null) throw new NullPointerException(missingId(root, id));

        id = R.id.gcashForm;
        LinearLayout gcashForm = ViewBindings.findChildViewById(root, id);
        if (gcashForm == null) throw new NullPointerException(missingId(root, id));

        id = R.id.gcashHeader;
        LinearLayout gcashHeader = ViewBindings.findChildViewById(root, id);
        if (gcashHeader == null) throw new NullPointerException(missingId(root, id));

        id = R.id.locationOverlay;
        LinearLayout locationOverlay = ViewBindings.findChildViewById(root, id);
        if (locationOverlay == null) throw new NullPointerException(missingId(root, id));

        id = R.id.locationProgress;
        ProgressBar locationProgress = ViewBindings.findChildViewById(root, id);
        if (locationProgress == null) throw new NullPointerException(missingId(root, id));

        id = R.id.passwordForm;
        LinearLayout passwordForm = ViewBindings.findChildViewById(root, id);
        if (passwordForm == null) throw new NullPointerException(missingId(root, id));

        id = R.id.passwordHeader;
        LinearLayout passwordHeader = ViewBindings.findChildViewById(root, id);
        if (passwordHeader == null) throw new NullPointerException(missingId(root, id));

        id = R.id.recentPaymentsContainer;
        LinearLayout recentPaymentsContainer = ViewBindings.findChildViewById(root, id);
        if (recentPaymentsContainer == null) throw new NullPointerException(missingId(root, id));

        id = R.id.recentPaymentsEmpty;
        TextView recentPaymentsEmpty = ViewBindings.findChildViewById(root, id);
        if (recentPaymentsEmpty == null) throw new NullPointerException(missingId(root, id));

        // statusIndicator is checked only for existence, because any View satisfies the declared
        // type.
        id = R.id.statusIndicator;
        View statusIndicator = ViewBindings.findChildViewById(root, id);
        if (statusIndicator == null) throw new NullPointerException(missingId(root, id));

        // swipeRefresh must sit somewhere under root. If the layout made it the root element, this
        // lookup would miss it and throw.
        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(root, id);
        if (swipeRefresh == null) throw new NullPointerException(missingId(root, id));

        id = R.id.transactionsContainer;
        LinearLayout transactionsContainer = ViewBindings.findChildViewById(root, id);
        if (transactionsContainer == null) throw new NullPointerException(missingId(root, id));

        id = R.id.transactionsEmpty;
        TextView transactionsEmpty = ViewBindings.findChildViewById(root, id);
        if (transactionsEmpty == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvAccountAddress;
        TextView tvAccountAddress = ViewBindings.findChildViewById(root, id);
        if (tvAccountAddress == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvAccountArea;
        TextView tvAccountArea = ViewBindings.findChildViewById(root, id);
        if (tvAccountArea == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvAccountContact;
        TextView tvAccountContact = ViewBindings.findChildViewById(root, id);
        if (tvAccountContact == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvAccountId;
        TextView tvAccountId = ViewBindings.findChildViewById(root, id);
        if (tvAccountId == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvAccountPlan;
        TextView tvAccountPlan = ViewBindings.findChildViewById(root, id);
        if (tvAccountPlan == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvAccountSpeed;
        TextView tvAccountSpeed = ViewBindings.findChildViewById(root, id);
        if (tvAccountSpeed == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvAccountUsername;
        TextView tvAccountUsername = ViewBindings.findChildViewById(root, id);
        if (tvAccountUsername == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvBalanceDue;
        TextView tvBalanceDue = ViewBindings.findChildViewById(root, id);
        if (tvBalanceDue == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvBalanceDueSub;
        TextView tvBalanceDueSub = ViewBindings.findChildViewById(root, id);
        if (tvBalanceDueSub == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvBillingCycle;
        TextView tvBillingCycle = ViewBindings.findChildViewById(root, id);
        if (tvBillingCycle == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvBillsCount;
        TextView tvBillsCount = ViewBindings.findChildViewById(root, id);
        if (tvBillsCount == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvBillsTotal;
        TextView tvBillsTotal = ViewBindings.findChildViewById(root, id);
        if (tvBillsTotal == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvGcashStatus;
        TextView tvGcashStatus = ViewBindings.findChildViewById(root, id);
        if (tvGcashStatus == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvLastPaid;
        TextView tvLastPaid = ViewBindings.findChildViewById(root, id);
        if (tvLastPaid == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvLocationStatus;
        TextView tvLocationStatus = ViewBindings.findChildViewById(root, id);
        if (tvLocationStatus == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvMonthlyRate;
        TextView tvMonthlyRate = ViewBindings.findChildViewById(root, id);
        if (tvMonthlyRate == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvNextDue;
        TextView tvNextDue = ViewBindings.findChildViewById(root, id);
        if (tvNextDue == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvPayNowLabel;
        TextView tvPayNowLabel = ViewBindings.findChildViewById(root, id);
        if (tvPayNowLabel == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvPaymentBannerSubtitle;
        TextView tvPaymentBannerSubtitle = ViewBindings.findChildViewById(root, id);
        if (tvPaymentBannerSubtitle == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvPaymentBannerTitle;
        TextView tvPaymentBannerTitle = ViewBindings.findChildViewById(root, id);
        if (tvPaymentBannerTitle == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvPaymentCount;
        TextView tvPaymentCount = ViewBindings.findChildViewById(root, id);
        if (tvPaymentCount == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvPlanLabel;
        TextView tvPlanLabel = ViewBindings.findChildViewById(root, id);
        if (tvPlanLabel == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvStatusValue;
        TextView tvStatusValue = ViewBindings.findChildViewById(root, id);
        if (tvStatusValue == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvTechnicians;
        TextView tvTechnicians = ViewBindings.findChildViewById(root, id);
        if (tvTechnicians == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvTransactionsHint;
        TextView tvTransactionsHint = ViewBindings.findChildViewById(root, id);
        if (tvTransactionsHint == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvWalletCredit;
        TextView tvWalletCredit = ViewBindings.findChildViewById(root, id);
        if (tvWalletCredit == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvWifiError;
        TextView tvWifiError = ViewBindings.findChildViewById(root, id);
        if (tvWifiError == null) throw new NullPointerException(missingId(root, id));

        id = R.id.tvWifiStatus;
        TextView tvWifiStatus = ViewBindings.findChildViewById(root, id);
        if (tvWifiStatus == null) throw new NullPointerException(missingId(root, id));

        id = R.id.userName;
        TextView userName = ViewBindings.findChildViewById(root, id);
        if (userName == null) throw new NullPointerException(missingId(root, id));

        id = R.id.userStatus;
        TextView userStatus = ViewBindings.findChildViewById(root, id);
        if (userStatus == null) throw new NullPointerException(missingId(root, id));

        id = R.id.userUsername;
        TextView userUsername = ViewBindings.findChildViewById(root, id);
        if (userUsername == null) throw new NullPointerException(missingId(root, id));

        id = R.id.wifiError;
        LinearLayout wifiError = ViewBindings.findChildViewById(root, id);
        if (wifiError == null) throw new NullPointerException(missingId(root, id));

        id = R.id.wifiHeader;
        LinearLayout wifiHeader = ViewBindings.findChildViewById(root, id);
        if (wifiHeader == null) throw new NullPointerException(missingId(root, id));

        id = R.id.wifiListContainer;
        LinearLayout wifiListContainer = ViewBindings.findChildViewById(root, id);
        if (wifiListContainer == null) throw new NullPointerException(missingId(root, id));

        // wifiLoading is the last id alphabetically. Once this check passes, every required view
        // has been found.
        id = R.id.wifiLoading;
        LinearLayout wifiLoading = ViewBindings.findChildViewById(root, id);
        if (wifiLoading == null) throw new NullPointerException(missingId(root, id));

        // The cast assumes the layout's root element is a FrameLayout or a subclass; otherwise a
        // ClassCastException follows even after every lookup has passed. The arguments are
        // positional and follow the constructor's alphabetical parameter order.
        return new FragmentDashboardBinding(
                (FrameLayout) root,
                addressRow, billingWarningCard, billingWarningSubtitle, billingWarningTitle,
                billsContainer, billsEmpty, btnChangePassword, btnPayNow, btnSaveGcash,
                btnShareLocation, btnWifiRetry, cardJobOrders, cardMyBills, cardPaymentBanner,
                cardTechnicians, cardTransactions, cardWifi, dueWarningCard, dueWarningIcon,
                dueWarningSubtitle, dueWarningTitle, etConfirmPassword, etCurrentPassword,
                etGcashName, etGcashNumber, etNewPassword, gcashForm, gcashHeader,
                locationOverlay, locationProgress, passwordForm, passwordHeader,
                recentPaymentsContainer, recentPaymentsEmpty, statusIndicator, swipeRefresh,
                transactionsContainer, transactionsEmpty, tvAccountAddress, tvAccountArea,
                tvAccountContact, tvAccountId, tvAccountPlan, tvAccountSpeed,
                tvAccountUsername, tvBalanceDue, tvBalanceDueSub, tvBillingCycle,
                tvBillsCount, tvBillsTotal, tvGcashStatus, tvLastPaid, tvLocationStatus,
                tvMonthlyRate, tvNextDue, tvPayNowLabel, tvPaymentBannerSubtitle,
                tvPaymentBannerTitle, tvPaymentCount, tvPlanLabel, tvStatusValue,
                tvTechnicians, tvTransactionsHint, tvWalletCredit, tvWifiError, tvWifiStatus,
                userName, userStatus, userUsername, wifiError, wifiHeader, wifiListContainer,
                wifiLoading);
    }

    /**
     * Called only on the failure path, so a successful bind never resolves a resource name. It
     * uses the root's Resources to turn the int id back into its name, so the message shows the
     * name rather than a raw number.
     */
    private static String missingId(@NonNull View root, int id) {
        // getResourceName returns the form package:type/entry. A missing wifiLoading, for example,
        // yields "Missing required view with ID: com.evdelia.clientportal:id/wifiLoading".
        return "Missing required view with ID: " + root.getResources().getResourceName(id);
    }
}
