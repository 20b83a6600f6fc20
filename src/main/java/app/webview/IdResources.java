/*
 * Holds named int constants, one per identifier name, with no logic; callers read the fields
 * directly. Every value begins with 0x7f09, while every AnimResources value begins with 0x7f01, so
 * no value here equals one there even where the names match. Values strictly rise in declaration
 * order, which makes them all distinct, and names follow ASCII order, with uppercase letters
 * sorting before underscores and lowercase letters. As static final primitives they are inlined
 * into callers at compile time, so callers must be recompiled to see a changed value.
 */
package app.webview;

/**
 * No constructor is declared, so the implicit public one exists, yet instances carry no state and
 * all fields are static.
 */
public final class IdResources {
    /**
     * action0 and the action_bar entries take the consecutive values 0x7f090030 through
     * 0x7f090037; 0x7f090038 is skipped before action_context_bar.
     */
    public static final int action0=0x7f090030;
    public static final int action_bar=0x7f090031;
    public static final int action_bar_activity_content=0x7f090032;
    public static final int action_bar_container=0x7f090033;
    public static final int action_bar_root=0x7f090034;
    public static final int action_bar_spinner=0x7f090035;
    public static final int action_bar_subtitle=0x7f090036;
    public static final int action_bar_title=0x7f090037;
    public static final int action_context_bar=0x7f090039;
    public static final int action_divider=0x7f09003a;
    public static final int action_menu_divider=0x7f09003c;
    public static final int action_menu_presenter=0x7f09003d;
    public static final int action_mode_bar=0x7f09003e;
    public static final int action_mode_bar_stub=0x7f09003f;
    public static final int action_mode_close_button=0x7f090040;
    public static final int activity_chooser_view_content=0x7f090043;
    public static final int alertTitle=0x7f090047;
    public static final int always=0x7f09004a;
    public static final int appBar=0x7f09004d;
    /**
     * Gaps can be several values wide, for example back at 0x7f090058 and beginning at 0x7f09005e.
     */
    public static final int back=0x7f090058;
    public static final int beginning=0x7f09005e;
    public static final int bottom=0x7f090060;
    public static final int buttonPanel=0x7f09009f;
    public static final int cancel_action=0x7f0900a0;
    public static final int center=0x7f0900a5;
    /**
     * centerLayout sorts before center_horizontal because an uppercase letter comes before an
     * underscore in ASCII order.
     */
    public static final int centerLayout=0x7f0900a6;
    public static final int center_horizontal=0x7f0900a7;
    public static final int center_vertical=0x7f0900a8;
    public static final int checkbox=0x7f0900ab;
    public static final int chronometer=0x7f0900b3;
    public static final int clip_horizontal=0x7f0900b7;
    public static final int clip_vertical=0x7f0900b8;
    public static final int close=0x7f0900b9;
    public static final int collapseActionView=0x7f0900ba;
    public static final int contentPanel=0x7f0900be;
    public static final int coordinatorLayout=0x7f0900c0;
    public static final int custom=0x7f0900c2;
    public static final int customPanel=0x7f0900c3;
    public static final int decor_content_parent=0x7f0900c9;
    public static final int default_activity_button=0x7f0900ca;
    /**
     * The design_ entries run consecutively from 0x7f0900cc through 0x7f0900d0.
     */
    public static final int design_bottom_sheet=0x7f0900cc;
    public static final int design_menu_item_action_area=0x7f0900cd;
    public static final int design_menu_item_action_area_stub=0x7f0900ce;
    public static final int design_menu_item_text=0x7f0900cf;
    public static final int design_navigation_view=0x7f0900d0;
    public static final int disableHome=0x7f0900d4;
    public static final int divider=0x7f0900d6;
    public static final int edit_query=0x7f0900f8;
    public static final int end=0x7f0900fa;
    public static final int end_padder=0x7f0900fb;
    public static final int enterAlways=0x7f0900fc;
    public static final int enterAlwaysCollapsed=0x7f0900fd;
    public static final int exitUntilCollapsed=0x7f090101;
    public static final int expand_activities_button=0x7f09011f;
    public static final int expanded_menu=0x7f090120;
    /**
     * fill, center, wrap_content and similar names are plain int constants in this class and carry
     * no layout meaning of their own.
     */
    public static final int fill=0x7f090122;
    public static final int fill_horizontal=0x7f090123;
    public static final int fill_vertical=0x7f090124;
    public static final int fixed=0x7f090128;
    public static final int forward=0x7f09012e;
    public static final int gradient=0x7f090134;
    public static final int home=0x7f09013b;
    public static final int homeAsUp=0x7f09013c;
    public static final int icon=0x7f09013e;
    public static final int ifRoom=0x7f090141;
    public static final int image=0x7f090144;
    public static final int info=0x7f090157;
    public static final int item_touch_helper_previous_elevation=0x7f09015a;
    public static final int left=0x7f090167;
    public static final int line1=0x7f090169;
    public static final int line3=0x7f09016a;
    public static final int listMode=0x7f09016c;
    public static final int list_item=0x7f09016e;
    public static final int media_actions=0x7f09017c;
    /**
     * The menu entries fill 0x7f09017d through 0x7f090188 without gaps; menuCopyLink, menuFind,
     * menuOpenWith, menuRefresh and menuShareVia each sit directly before a matching Tv entry one
     * value higher, while menuBackground and menuLayout have no such pair.
     */
    public static final int menuBackground=0x7f09017d;
    public static final int menuCopyLink=0x7f09017e;
    public static final int menuCopyLinkTv=0x7f09017f;
    public static final int menuFind=0x7f090180;
    public static final int menuFindTv=0x7f090181;
    public static final int menuLayout=0x7f090182;
    public static final int menuOpenWith=0x7f090183;
    public static final int menuOpenWithTv=0x7f090184;
    public static final int menuRefresh=0x7f090185;
    public static final int menuRefreshTv=0x7f090186;
    public static final int menuShareVia=0x7f090187;
    public static final int menuShareViaTv=0x7f090188;
    public static final int middle=0x7f090190;
    public static final int mini=0x7f090191;
    public static final int more=0x7f090198;
    public static final int multiply=0x7f0901af;
    public static final int navigation_header_container=0x7f0901b0;
    public static final int never=0x7f0901b8;
    /**
     * none has a different value in AnimResources, so each use must name its class.
     */
    public static final int none=0x7f0901ba;
    public static final int normal=0x7f0901bb;
    public static final int parallax=0x7f0901c5;
    public static final int parentPanel=0x7f0901c7;
    public static final int pin=0x7f0901cf;
    public static final int progressBar=0x7f0901d3;
    public static final int progress_circular=0x7f0901d5;
    public static final int progress_horizontal=0x7f0901d6;
    public static final int radio=0x7f0901d8;
    public static final int right=0x7f0901e4;
    /**
     * screen, scroll and its variants fill 0x7f0901f2 through 0x7f0901f7; scrollView sorts before
     * scrollable because uppercase letters come before lowercase ones in ASCII order.
     */
    public static final int screen=0x7f0901f2;
    public static final int scroll=0x7f0901f3;
    public static final int scrollIndicatorDown=0x7f0901f4;
    public static final int scrollIndicatorUp=0x7f0901f5;
    public static final int scrollView=0x7f0901f6;
    public static final int scrollable=0x7f0901f7;
    /**
     * The search_ entries run consecutively from 0x7f0901f8 to 0x7f090201, and
     * select_dialog_listview continues the run at 0x7f090202.
     */
    public static final int search_badge=0x7f0901f8;
    public static final int search_bar=0x7f0901f9;
    public static final int search_button=0x7f0901fa;
    public static final int search_close_btn=0x7f0901fb;
    public static final int search_edit_frame=0x7f0901fc;
    public static final int search_go_btn=0x7f0901fd;
    public static final int search_mag_icon=0x7f0901fe;
    public static final int search_plate=0x7f0901ff;
    public static final int search_src_text=0x7f090200;
    public static final int search_voice_btn=0x7f090201;
    public static final int select_dialog_listview=0x7f090202;
    /**
     * shadowLayout, shortcut and the three show entries take 0x7f090204 through 0x7f090208 in
     * order.
     */
    public static final int shadowLayout=0x7f090204;
    public static final int shortcut=0x7f090205;
    public static final int showCustom=0x7f090206;
    public static final int showHome=0x7f090207;
    public static final int showTitle=0x7f090208;
    /**
     * snackbar_action, snackbar_text and snap occupy the consecutive values 0x7f09020d to
     * 0x7f09020f.
     */
    public static final int snackbar_action=0x7f09020d;
    public static final int snackbar_text=0x7f09020e;
    public static final int snap=0x7f09020f;
    public static final int spacer=0x7f090211;
    public static final int split_action_bar=0x7f090214;
    public static final int src_atop=0x7f090218;
    public static final int src_in=0x7f090219;
    public static final int src_over=0x7f09021a;
    public static final int start=0x7f09021c;
    public static final int status_bar_latest_event_content=0x7f090221;
    public static final int submit_area=0x7f090226;
    public static final int swipeRefreshLayout=0x7f090228;
    public static final int tabMode=0x7f090229;
    public static final int text=0x7f090236;
    public static final int text2=0x7f090237;
    public static final int textSpacerNoButtons=0x7f090239;
    public static final int time=0x7f090245;
    public static final int title=0x7f090247;
    public static final int title_template=0x7f090249;
    /**
     * toolbar through touch_outside fill 0x7f09024c to 0x7f090250 in a single run.
     */
    public static final int toolbar=0x7f09024c;
    public static final int toolbarLayout=0x7f09024d;
    public static final int top=0x7f09024e;
    public static final int topPanel=0x7f09024f;
    public static final int touch_outside=0x7f090250;
    /**
     * The largest gap in the class sits here: from touch_outside at 0x7f090250 to up at
     * 0x7f0902b0.
     */
    public static final int up=0x7f0902b0;
    public static final int url=0x7f0902b1;
    public static final int useLogo=0x7f0902b2;
    public static final int view_offset_helper=0x7f0902bc;
    public static final int webLayout=0x7f0902c3;
    public static final int withText=0x7f0902c7;
    /**
     * wrap_content holds the highest value in the class, so any new constant that keeps the
     * ascending order must come after it.
     */
    public static final int wrap_content=0x7f0902ca;
}
