/*
 * Holds named int constants, one per animation name, with no behaviour of its own; callers read
 * the fields directly. Every value begins with 0x7f01, the values rise in declaration order with
 * some gaps, and the names run in alphabetical order. Because they are static final primitives,
 * the compiler inlines them into the classes that use them, so a changed value takes effect there
 * only after those classes are recompiled.
 */
package app.webview;

/**
 * No constructor is declared, so the implicit public one exists, but an instance carries no state
 * and every field is read statically.
 */
public final class AnimResources {
    /**
     * The abc_ entries fill 0x7f010000 through 0x7f010009 with no gap between them.
     */
    public static final int abc_fade_in=0x7f010000;
    public static final int abc_fade_out=0x7f010001;
    public static final int abc_grow_fade_in_from_bottom=0x7f010002;
    public static final int abc_popup_enter=0x7f010003;
    public static final int abc_popup_exit=0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom=0x7f010005;
    public static final int abc_slide_in_bottom=0x7f010006;
    public static final int abc_slide_in_top=0x7f010007;
    public static final int abc_slide_out_bottom=0x7f010008;
    public static final int abc_slide_out_top=0x7f010009;
    /**
     * Values jump from 0x7f010009 to 0x7f01000c here, so no constant in this class uses 0x7f01000a
     * or 0x7f01000b.
     */
    public static final int accelerate_cubic=0x7f01000c;
    public static final int accelerate_quart=0x7f01000d;
    public static final int accelerate_quint=0x7f01000e;
    public static final int activity_close_enter=0x7f01000f;
    public static final int activity_close_exit=0x7f010010;
    public static final int activity_open_enter=0x7f010011;
    public static final int activity_open_exit=0x7f010012;
    public static final int decelerate_cubic=0x7f01001f;
    public static final int decelerate_quart=0x7f010020;
    public static final int decelerate_quint=0x7f010021;
    public static final int design_bottom_sheet_slide_in=0x7f010022;
    public static final int design_bottom_sheet_slide_out=0x7f010023;
    public static final int design_snackbar_in=0x7f010024;
    public static final int design_snackbar_out=0x7f010025;
    /**
     * fade_in and view_fade_in are separate constants with different values, so the prefix matters
     * when picking one.
     */
    public static final int fade_in=0x7f010026;
    public static final int fade_in_fast=0x7f010027;
    public static final int fade_in_medium=0x7f010028;
    public static final int fade_out=0x7f010029;
    public static final int fade_out_fast=0x7f01002a;
    public static final int fade_out_medium=0x7f01002b;
    public static final int fade_out_slow=0x7f01002c;
    public static final int fragment_close_enter=0x7f01002d;
    public static final int fragment_close_exit=0x7f01002e;
    public static final int fragment_close_exit_reverse=0x7f01002f;
    public static final int fragment_open_enter=0x7f010030;
    public static final int fragment_open_enter_reverse=0x7f010031;
    public static final int fragment_open_exit=0x7f010032;
    public static final int hold=0x7f010033;
    public static final int modal_activity_close_enter=0x7f010034;
    public static final int modal_activity_close_exit=0x7f010035;
    public static final int modal_activity_open_enter=0x7f010036;
    public static final int modal_activity_open_exit=0x7f010037;
    /**
     * none here has a different value from IdResources.none, so each use must name its class to
     * get the intended number.
     */
    public static final int no_anim=0x7f01003b;
    public static final int none=0x7f01003c;
    public static final int popup_flyout_hide=0x7f01003d;
    public static final int popup_flyout_show=0x7f01003e;
    public static final int slide_down=0x7f010040;
    public static final int slide_left_in=0x7f010041;
    public static final int slide_right_out=0x7f010042;
    public static final int slide_up=0x7f010043;
    public static final int splash_out=0x7f010044;
    /**
     * As compile-time constants these can serve as case labels in a switch over an int.
     */
    public static final int view_blink=0x7f010047;
    public static final int view_bounce=0x7f010048;
    public static final int view_fade_in=0x7f010049;
    public static final int view_fade_out=0x7f01004a;
    public static final int view_move=0x7f01004b;
    public static final int view_rotate=0x7f01004c;
    public static final int view_slide_down=0x7f01004d;
    public static final int view_slide_up=0x7f01004e;
    public static final int view_zoom_in=0x7f01004f;
    public static final int view_zoom_out=0x7f010050;
}
