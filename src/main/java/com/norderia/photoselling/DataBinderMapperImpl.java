/*
 * Resolves which binding class to build for each of the app's 28 layouts, and translates between
 * layout tags, resource ids and BR ids for the data binding runtime. getDataBinder maps a layout
 * resource id to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the tag string
 * on the inflated root view, and only then constructs the matching Impl. getLayoutId does the
 * reverse, from tag string to resource id, via InnerLayoutIdLookup, and convertBrIdToString turns
 * BR ids back into names via InnerBrLookup. The resource-id table, the switch and the tag table
 * must list the same layouts with the same "_0" tag strings, or a layout resolves to null or 0 in
 * one direction while it works in the other.
 */
package com.norderia.photoselling;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norderia.photoselling.databinding.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Maps this app's layouts to their binding classes (normally generated). */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local constants run from 1 to 28 and must stay above zero, because SparseIntArray.get
     * returns 0 for a missing key and getDataBinder treats 0 as "not one of this app's layouts".
     * Any new layout needs a fresh positive value here, an entry in the table below, a case in the
     * switch, and a tag in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_ACTIVITYABOUTUS = 1;
    private static final int LAYOUT_ACTIVITYBANKACCOUNT = 2;
    private static final int LAYOUT_ACTIVITYCONTACTUS = 3;
    private static final int LAYOUT_ACTIVITYHELPSUPPORT = 4;
    private static final int LAYOUT_ACTIVITYHOME = 5;
    private static final int LAYOUT_ACTIVITYINCOMEPLAN = 6;
    private static final int LAYOUT_ACTIVITYMYPHOTO = 7;
    private static final int LAYOUT_ACTIVITYNOTIFICATION = 8;
    private static final int LAYOUT_ACTIVITYOTP = 9;
    private static final int LAYOUT_ACTIVITYPAYMENTHISTORY = 10;
    private static final int LAYOUT_ACTIVITYPROFILE = 11;
    private static final int LAYOUT_ACTIVITYREVENUEREPORT = 12;
    private static final int LAYOUT_ACTIVITYSELLPHOTO = 13;
    private static final int LAYOUT_ACTIVITYSIGNIN = 14;
    private static final int LAYOUT_ACTIVITYSIGNUP = 15;
    private static final int LAYOUT_ACTIVITYSPLASH = 16;
    private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 17;
    private static final int LAYOUT_ACTIVITYTEAMREPORT = 18;
    private static final int LAYOUT_ACTIVITYWALLET = 19;
    private static final int LAYOUT_ACTIVITYWELCOME = 20;
    private static final int LAYOUT_ITEMNOTIFICATION = 21;
    private static final int LAYOUT_ITEMOPTION = 22;
    private static final int LAYOUT_ITEMPHOTO = 23;
    private static final int LAYOUT_ITEMSUBSCRIPTION = 24;
    private static final int LAYOUT_ITEMTEAM = 25;
    private static final int LAYOUT_ITEMTRANSACTION = 26;
    private static final int LAYOUT_LAYOUTLOADER = 27;
    private static final int LAYOUT_NAVHEADERHOME = 28;

    /**
     * Keyed by R.layout resource id and valued by the local constants above. The capacity of 28
     * matches the number of entries put in the static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

    static {
        // Each resource id gets its own constant. Putting the same key twice would silently
        // overwrite the earlier entry and leave one layout unreachable in the switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_account, LAYOUT_ACTIVITYBANKACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_support, LAYOUT_ACTIVITYHELPSUPPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income_plan, LAYOUT_ACTIVITYINCOMEPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_photo, LAYOUT_ACTIVITYMYPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_history, LAYOUT_ACTIVITYPAYMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_revenue_report, LAYOUT_ACTIVITYREVENUEREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sell_photo, LAYOUT_ACTIVITYSELLPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_report, LAYOUT_ACTIVITYTEAMREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option, LAYOUT_ITEMOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription, LAYOUT_ITEMSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team, LAYOUT_ITEMTEAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction, LAYOUT_ITEMTRANSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loader, LAYOUT_LAYOUTLOADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_home, LAYOUT_NAVHEADERHOME);
    }

    /**
     * Worked example: a root view inflated from activity_home carries the tag
     * "layout/activity_home_0". The lookup gives 5, so the LAYOUT_ACTIVITYHOME case matches the
     * tag and returns a new ActivityHomeBindingImpl. A resource id this class does not know yields
     * 0, and the method returns null without ever reading the view's tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The > 0 test is the only membership check, since a foreign id comes back as 0 instead of
        // throwing.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Once the id is known to belong here, a missing tag is treated as an error instead of
            // a null result. Null is never silently returned for a known layout.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own layout's "_0" tag. For example, a view inflated from
            // item_photo but passed with the id of item_team reaches LAYOUT_ITEMTEAM, fails the
            // equality test and throws IllegalArgumentException with the received tag in the
            // message.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYABOUTUS:
                    // The literal is the receiver of equals, so a tag of any non-String type
                    // simply fails the comparison and falls through to the throw below.
                    if ("layout/activity_about_us_0".equals(tag)) {
                        return new ActivityAboutUsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYBANKACCOUNT:
                    if ("layout/activity_bank_account_0".equals(tag)) {
                        return new ActivityBankAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bank_account is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCONTACTUS:
                    if ("layout/activity_contact_us_0".equals(tag)) {
                        return new ActivityContactUsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYHELPSUPPORT:
                    if ("layout/activity_help_support_0".equals(tag)) {
                        return new ActivityHelpSupportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_help_support is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYHOME:
                    if ("layout/activity_home_0".equals(tag)) {
                        return new ActivityHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYINCOMEPLAN:
                    if ("layout/activity_income_plan_0".equals(tag)) {
                        return new ActivityIncomePlanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_income_plan is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMYPHOTO:
                    if ("layout/activity_my_photo_0".equals(tag)) {
                        return new ActivityMyPhotoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_photo is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYNOTIFICATION:
                    if ("layout/activity_notification_0".equals(tag)) {
                        return new ActivityNotificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYOTP:
                    if ("layout/activity_otp_0".equals(tag)) {
                        return new ActivityOtpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYPAYMENTHISTORY:
                    if ("layout/activity_payment_history_0".equals(tag)) {
                        return new ActivityPaymentHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_history is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYPROFILE:
                    if ("layout/activity_profile_0".equals(tag)) {
                        return new ActivityProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYREVENUEREPORT:
                    if ("layout/activity_revenue_report_0".equals(tag)) {
                        return new ActivityRevenueReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_revenue_report is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSELLPHOTO:
                    if ("layout/activity_sell_photo_0".equals(tag)) {
                        return new ActivitySellPhotoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sell_photo is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSIGNIN:
                    if ("layout/activity_sign_in_0".equals(tag)) {
                        return new ActivitySignInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSIGNUP:
                    if ("layout/activity_sign_up_0".equals(tag)) {
                        return new ActivitySignUpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSPLASH:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSUBSCRIPTION:
                    if ("layout/activity_subscription_0".equals(tag)) {
                        return new ActivitySubscriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYTEAMREPORT:
                    if ("layout/activity_team_report_0".equals(tag)) {
                        return new ActivityTeamReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_team_report is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYWALLET:
                    if ("layout/activity_wallet_0".equals(tag)) {
                        return new ActivityWalletBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYWELCOME:
                    if ("layout/activity_welcome_0".equals(tag)) {
                        return new ActivityWelcomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
                case LAYOUT_ITEMNOTIFICATION:
                    if ("layout/item_notification_0".equals(tag)) {
                        return new ItemNotificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
                case LAYOUT_ITEMOPTION:
                    if ("layout/item_option_0".equals(tag)) {
                        return new ItemOptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_option is invalid. Received: " + tag);
                case LAYOUT_ITEMPHOTO:
                    if ("layout/item_photo_0".equals(tag)) {
                        return new ItemPhotoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
                case LAYOUT_ITEMSUBSCRIPTION:
                    if ("layout/item_subscription_0".equals(tag)) {
                        return new ItemSubscriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
                case LAYOUT_ITEMTEAM:
                    if ("layout/item_team_0".equals(tag)) {
                        return new ItemTeamBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_team is invalid. Received: " + tag);
                case LAYOUT_ITEMTRANSACTION:
                    if ("layout/item_transaction_0".equals(tag)) {
                        return new ItemTransactionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_transaction is invalid. Received: " + tag);
                // layout_loader is also declared as an include of activity_bank_account. Its
                // binding therefore appears both as a standalone layout here and as the loader
                // field nested inside ActivityBankAccountBinding.
                case LAYOUT_LAYOUTLOADER:
                    if ("layout/layout_loader_0".equals(tag)) {
                        return new LayoutLoaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_loader is invalid. Received: " + tag);
                case LAYOUT_NAVHEADERHOME:
                    if ("layout/nav_header_home_0".equals(tag)) {
                        return new NavHeaderHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nav_header_home is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Every one of the 28
        // constants has a case that either returns a binding or throws.
        return null;
    }

    /**
     * The array variant returns null for a null or empty array. Otherwise it binds only views[0],
     * so any further views in the array are neither checked nor bound.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        return getDataBinder(component, views[0], layoutId);
    }

    /**
     * Reverse of the switch: a tag such as "layout/item_photo_0" gives R.layout.item_photo. A null
     * tag, or one not in the table, gives 0 instead of throwing.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The table sits in a nested holder class, so Java builds it only on the first getLayoutId
        // call, not when this mapper is loaded. The Integer result is unboxed only after the null
        // check, which avoids a NullPointerException for unknown tags.
        Integer id = InnerLayoutIdLookup.sKeys.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * Example: 7 gives "photo". An id with no entry comes back as null from SparseArray.get, and
     * this method passes that null straight through.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * The list holds exactly one entry, a mapper from androidx.databinding.library.baseAdapters. A
     * new instance is created on every call, and nothing is cached here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Names indexed by BR id from 0 to 10, mirroring BR's 11 fields one for one. If BR's values
     * change without this table changing, convertBrIdToString returns a wrong name or null for the
     * affected ids.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(11);

        static {
            // _all (0) is the id that ActivityBankAccountBindingImpl's change handlers test for to
            // mean "the whole object changed".
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.account, "account");
            sKeys.put(BR.current, "current");
            sKeys.put(BR.imageUrl, "imageUrl");
            sKeys.put(BR.loading, "loading");
            sKeys.put(BR.name, "name");
            sKeys.put(BR.notification, "notification");
            sKeys.put(BR.photo, "photo");
            sKeys.put(BR.plan, "plan");
            sKeys.put(BR.transaction, "transaction");
            sKeys.put(BR.user, "user");
        }
    }

    /**
     * Inverse of the switch in getDataBinder. Every tag string here must equal the literal that
     * the matching case accepts, or a view resolved through getLayoutId would then be rejected by
     * getDataBinder.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The initial capacity of 28 is one slot per layout. HashMap still resizes as it fills, so
         * this is a sizing hint only.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

        static {
            // Tags follow the form "layout/<layout name>_0", the same strings the switch compares
            // against. The value is the R.layout id, not the local constant, so it can be fed back
            // into getDataBinder.
            sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
            sKeys.put("layout/activity_bank_account_0", R.layout.activity_bank_account);
            sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
            sKeys.put("layout/activity_help_support_0", R.layout.activity_help_support);
            sKeys.put("layout/activity_home_0", R.layout.activity_home);
            sKeys.put("layout/activity_income_plan_0", R.layout.activity_income_plan);
            sKeys.put("layout/activity_my_photo_0", R.layout.activity_my_photo);
            sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
            sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
            sKeys.put("layout/activity_payment_history_0", R.layout.activity_payment_history);
            sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
            sKeys.put("layout/activity_revenue_report_0", R.layout.activity_revenue_report);
            sKeys.put("layout/activity_sell_photo_0", R.layout.activity_sell_photo);
            sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
            sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_subscription_0", R.layout.activity_subscription);
            sKeys.put("layout/activity_team_report_0", R.layout.activity_team_report);
            sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
            sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
            sKeys.put("layout/item_notification_0", R.layout.item_notification);
            sKeys.put("layout/item_option_0", R.layout.item_option);
            sKeys.put("layout/item_photo_0", R.layout.item_photo);
            sKeys.put("layout/item_subscription_0", R.layout.item_subscription);
            sKeys.put("layout/item_team_0", R.layout.item_team);
            sKeys.put("layout/item_transaction_0", R.layout.item_transaction);
            sKeys.put("layout/layout_loader_0", R.layout.layout_loader);
            // nav_header_home is the last of the 28 entries. This table, INTERNAL_LAYOUT_ID_LOOKUP
            // and the switch must all hold the same set.
            sKeys.put("layout/nav_header_home_0", R.layout.nav_header_home);
        }
    }
}
