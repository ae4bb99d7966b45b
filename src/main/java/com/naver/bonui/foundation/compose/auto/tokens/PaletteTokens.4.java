/*
 * Defines one read-only palette object: private static final long values, each set once by a
 * ColorKt helper call when the class initialises, and public getters that return them. Callers
 * reach the getters only through the INSTANCE singleton, because the constructor is private and
 * the getters are instance methods. No value changes after class initialisation, so each getter
 * returns the same number on every call, and the getters can be called in any order. The getters
 * are grouped under Extended and Function headings that follow the token names. None of them
 * combines, mixes or checks values; a caller that needs several values fetches and pairs them
 * itself.
 */
package com.naver.bonui.foundation.compose.auto.tokens;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Final class with a private constructor and one shared INSTANCE. It declares no instance fields,
 * so that object only gives callers a way to reach the getters. The StabilityInferred annotation
 * is Compose runtime metadata that nothing in this class body reads.
 */
@StabilityInferred(parameters = 1)
public final class PaletteTokens {

    /*    Extended    */
    //@formatter:off
    private static final long greenDarkExtendedBrandpanblue = ColorKt.d(4283537149L);
    private static final long greenDarkExtendedBrandpanred = ColorKt.d(4294925641L);
    /**
     * Literals passed to b all fit in a signed int, so they need no L suffix. Here 644897529 is
     * below 2147483647. Whether a line uses b or d follows the size of its literal, not the token
     * family it belongs to.
     */
    private static final long greenDarkExtendedCalendarlightpurplealpha = ColorKt.b(644897529);
    private static final long greenDarkExtendedCalendarpurplealpha = ColorKt.b(1718639353);
    private static final long greenDarkExtendedCalendarviolet = ColorKt.d(4281344598L);
    private static final long greenDarkExtendedCliphomegray = ColorKt.d(4282203453L);
    /**
     * Clipnewgreen and Cliptextgreen below pass the same literal, 4289262706L, but they are
     * separate fields. Changing one leaves the other and its getter untouched.
     */
    private static final long greenDarkExtendedClipnewgreen = ColorKt.d(4289262706L);
    private static final long greenDarkExtendedCliptextblue = ColorKt.d(4286092799L);
    private static final long greenDarkExtendedCliptextgreen = ColorKt.d(4289262706L);
    private static final long greenDarkExtendedClipthumbnailgray = ColorKt.d(4292599780L);
    /**
     * Clipvideogray1 goes through b because 1294082594 fits in an int. The rest of the Clipvideo
     * group goes through d because each of its literals, for example 2569151010, is above
     * 2147483647.
     */
    private static final long greenDarkExtendedClipvideogray1 = ColorKt.b(1294082594);
    private static final long greenDarkExtendedClipvideogray2 = ColorKt.d(2569151010L);
    private static final long greenDarkExtendedClipvideogray3 = ColorKt.d(2570269491L);
    private static final long greenDarkExtendedClipvideogray4 = ColorKt.d(3425907507L);
    private static final long greenDarkExtendedClipvideowhite = ColorKt.d(2583691263L);
    private static final long greenDarkExtendedEffectGradationCalendarbtn1 = ColorKt.d(4288046327L);
    private static final long greenDarkExtendedEffectGradationCalendarbtn2 = ColorKt.d(4285176553L);
    private static final long greenDarkExtendedEffectGradationCalendarline1 = ColorKt.d(4285480656L);
    private static final long greenDarkExtendedEffectGradationCalendarline2 = ColorKt.d(4283458949L);
    /**
     * The two Edgefade values use different helpers, b with 2039583 and d with 4280229663L, for
     * the same size reason. A pair of numbered tokens does not have to share a helper.
     */
    private static final long greenDarkExtendedEffectGradationEdgefade1 = ColorKt.b(2039583);
    /**
     * The literal 4280229663L appears again for Mainsearchbg1 and Mainsearchbg2. All three fields
     * are independent, so editing this one does not move the search background values.
     */
    private static final long greenDarkExtendedEffectGradationEdgefade2 = ColorKt.d(4280229663L);
    private static final long greenDarkExtendedEffectGradationImageoverlay1 = ColorKt.b(0x00000000);
    private static final long greenDarkExtendedEffectGradationImageoverlay2 = ColorKt.d(2566914048L);
    private static final long greenDarkExtendedEffectGradationLnbcontent1 = ColorKt.d(4279607903L);
    private static final long greenDarkExtendedEffectGradationLnbcontent2 = ColorKt.d(4279541377L);
    private static final long greenDarkExtendedEffectGradationLnbcontent3 = ColorKt.d(4279475090L);
    private static final long greenDarkExtendedEffectGradationLnbcontent4 = ColorKt.d(4279733393L);
    private static final long greenDarkExtendedEffectGradationLnbshopping1 = ColorKt.d(4286601140L);
    private static final long greenDarkExtendedEffectGradationLnbshopping2 = ColorKt.d(4285221566L);
    private static final long greenDarkExtendedEffectGradationLnbshopping3 = ColorKt.d(4284958912L);
    private static final long greenDarkExtendedEffectGradationLnbshopping4 = ColorKt.d(4284366774L);
    private static final long greenDarkExtendedEffectGradationMaingreen1 = ColorKt.d(4278561871L);
    private static final long greenDarkExtendedEffectGradationMaingreen2 = ColorKt.d(4278955923L);
    /**
     * Mainsearchbg1 and Mainsearchbg2 hold equal literals. Their getters return equal numbers
     * until one of these lines is edited.
     */
    private static final long greenDarkExtendedEffectGradationMainsearchbg1 = ColorKt.d(4280229663L);
    private static final long greenDarkExtendedEffectGradationMainsearchbg2 = ColorKt.d(4280229663L);
    private static final long greenDarkExtendedEffectGradationMobilityBriefingtitle1 = ColorKt.d(4290355961L);
    private static final long greenDarkExtendedEffectGradationMobilityBriefingtitle2 = ColorKt.d(4287664383L);
    private static final long greenDarkExtendedEffectGradationMobilityEnd1 = ColorKt.d(4281932617L);
    private static final long greenDarkExtendedEffectGradationMobilityEnd2 = ColorKt.d(4280751690L);
    private static final long greenDarkExtendedEffectGradationMobilityEnd3 = ColorKt.d(4279773509L);
    private static final long greenDarkExtendedEffectGradationMobilityEndstroke1 = ColorKt.d(4294666698L);
    private static final long greenDarkExtendedEffectGradationMobilityEndstroke2 = ColorKt.d(4287128309L);
    private static final long greenDarkExtendedEffectGradationMobilityEndstroke3 = ColorKt.d(4284790519L);
    private static final long greenDarkExtendedEffectGradationMobilityHome1 = ColorKt.d(4283966791L);
    private static final long greenDarkExtendedEffectGradationMobilityHome2 = ColorKt.d(4282525051L);
    private static final long greenDarkExtendedEffectGradationMobilityHome3 = ColorKt.d(4280829043L);
    private static final long greenDarkExtendedEffectGradationMobilityHomestroke1 = ColorKt.d(4287900804L);
    /**
     * The Mobility fields below drop the Extended segment from their names. Three of them
     * (BackgroundButton, StrokeDefault, StrokeWidget) pass the same int literal, 649048063,
     * through b, and each can still be changed on its own.
     */
    private static final long greenDarkMobilityBackgroundButton = ColorKt.b(649048063);
    /**
     * 3439329279 exceeds the int range, so this Mobility entry goes through d even though its
     * neighbours use b.
     */
    private static final long greenDarkMobilityBackgroundToast = ColorKt.d(3439329279L);
    private static final long greenDarkMobilityStrokeDefault = ColorKt.b(649048063);
    private static final long greenDarkMobilityStrokeWidget = ColorKt.b(649048063);
    /**
     * Unlike the three Mobility fields above that share one literal, StrokeFocus has its own
     * value, 4289703935L. It goes through d because that literal is above 2147483647.
     */
    private static final long greenDarkMobilityStrokeFocus = ColorKt.d(4289703935L);

    /**
     * Declared after every palette field, so class initialisation sets all the field values before
     * this single instance is created. The constructor is empty and reads no fields, so that order
     * changes no result.
     */
    public static final PaletteTokens INSTANCE = new PaletteTokens();

    /**
     * Being private, this constructor keeps other classes from creating more instances; INSTANCE
     * is the only object of this type.
     */
    private PaletteTokens() {
    }

    /*    Extended    */
    public final long getGreenDarkExtendedBrandpanblue_0d7_KjU() {
        return greenDarkExtendedBrandpanblue;
    }

    /**
     * Like the other getters, this returns the value stored once during class initialisation.
     * Editing the literal in the field declaration is the only way to change what it reports.
     */
    public final long getGreenDarkExtendedBrandpanred_0d7_KjU() {
        return greenDarkExtendedBrandpanred;
    }

    public final long getGreenDarkExtendedCalendarlightpurplealpha_0d7_KjU() {
        return greenDarkExtendedCalendarlightpurplealpha;
    }

    public final long getGreenDarkExtendedCalendarpurplealpha_0d7_KjU() {
        return greenDarkExtendedCalendarpurplealpha;
    }

    public final long getGreenDarkExtendedCalendarviolet_0d7_KjU() {
        return greenDarkExtendedCalendarviolet;
    }

    public final long getGreenDarkExtendedCliphomegray_0d7_KjU() {
        return greenDarkExtendedCliphomegray;
    }

    public final long getGreenDarkExtendedClipnewgreen_0d7_KjU() {
        return greenDarkExtendedClipnewgreen;
    }

    public final long getGreenDarkExtendedCliptextblue_0d7_KjU() {
        return greenDarkExtendedCliptextblue;
    }

    public final long getGreenDarkExtendedCliptextgreen_0d7_KjU() {
        return greenDarkExtendedCliptextgreen;
    }

    public final long getGreenDarkExtendedClipthumbnailgray_0d7_KjU() {
        return greenDarkExtendedClipthumbnailgray;
    }

    /**
     * The four Clipvideogray getters return four separate fields. Their values came through
     * different helpers (b for gray1, d for the others), but each getter still returns a long.
     */
    public final long getGreenDarkExtendedClipvideogray1_0d7_KjU() {
        return greenDarkExtendedClipvideogray1;
    }

    public final long getGreenDarkExtendedClipvideogray2_0d7_KjU() {
        return greenDarkExtendedClipvideogray2;
    }

    public final long getGreenDarkExtendedClipvideogray3_0d7_KjU() {
        return greenDarkExtendedClipvideogray3;
    }

    public final long getGreenDarkExtendedClipvideogray4_0d7_KjU() {
        return greenDarkExtendedClipvideogray4;
    }

    public final long getGreenDarkExtendedClipvideowhite_0d7_KjU() {
        return greenDarkExtendedClipvideowhite;
    }

    /**
     * Numbered getters such as Calendarbtn1 and Calendarbtn2 return separate fields. Nothing here
     * ties the numbers together, so adding a third step means adding a field and a getter, and
     * updating any caller that reads the pair.
     */
    public final long getGreenDarkExtendedEffectGradationCalendarbtn1_0d7_KjU() {
        return greenDarkExtendedEffectGradationCalendarbtn1;
    }

    public final long getGreenDarkExtendedEffectGradationCalendarbtn2_0d7_KjU() {
        return greenDarkExtendedEffectGradationCalendarbtn2;
    }

    public final long getGreenDarkExtendedEffectGradationCalendarline1_0d7_KjU() {
        return greenDarkExtendedEffectGradationCalendarline1;
    }

    public final long getGreenDarkExtendedEffectGradationCalendarline2_0d7_KjU() {
        return greenDarkExtendedEffectGradationCalendarline2;
    }

    /**
     * Edgefade1 and Edgefade2 return values made from an int literal and a long literal
     * respectively. The caller cannot tell which helper produced a value, because both end up as a
     * long.
     */
    public final long getGreenDarkExtendedEffectGradationEdgefade1_0d7_KjU() {
        return greenDarkExtendedEffectGradationEdgefade1;
    }

    public final long getGreenDarkExtendedEffectGradationEdgefade2_0d7_KjU() {
        return greenDarkExtendedEffectGradationEdgefade2;
    }

    /**
     * Imageoverlay1 and Imageoverlay2 form another numbered pair that this class returns side by
     * side without combining them.
     */
    public final long getGreenDarkExtendedEffectGradationImageoverlay1_0d7_KjU() {
        return greenDarkExtendedEffectGradationImageoverlay1;
    }

    public final long getGreenDarkExtendedEffectGradationImageoverlay2_0d7_KjU() {
        return greenDarkExtendedEffectGradationImageoverlay2;
    }

    /**
     * The Lnbcontent getters run from 1 to 4, and each returns its own field. The numbering
     * follows the field names only, and the class does nothing to check that all four are used
     * together.
     */
    public final long getGreenDarkExtendedEffectGradationLnbcontent1_0d7_KjU() {
        return greenDarkExtendedEffectGradationLnbcontent1;
    }

    public final long getGreenDarkExtendedEffectGradationLnbcontent2_0d7_KjU() {
        return greenDarkExtendedEffectGradationLnbcontent2;
    }

    public final long getGreenDarkExtendedEffectGradationLnbcontent3_0d7_KjU() {
        return greenDarkExtendedEffectGradationLnbcontent3;
    }

    public final long getGreenDarkExtendedEffectGradationLnbcontent4_0d7_KjU() {
        return greenDarkExtendedEffectGradationLnbcontent4;
    }

    public final long getGreenDarkExtendedEffectGradationLnbshopping1_0d7_KjU() {
        return greenDarkExtendedEffectGradationLnbshopping1;
    }

    public final long getGreenDarkExtendedEffectGradationLnbshopping2_0d7_KjU() {
        return greenDarkExtendedEffectGradationLnbshopping2;
    }

    public final long getGreenDarkExtendedEffectGradationLnbshopping3_0d7_KjU() {
        return greenDarkExtendedEffectGradationLnbshopping3;
    }

    public final long getGreenDarkExtendedEffectGradationLnbshopping4_0d7_KjU() {
        return greenDarkExtendedEffectGradationLnbshopping4;
    }

    public final long getGreenDarkExtendedEffectGradationMaingreen1_0d7_KjU() {
        return greenDarkExtendedEffectGradationMaingreen1;
    }

    public final long getGreenDarkExtendedEffectGradationMaingreen2_0d7_KjU() {
        return greenDarkExtendedEffectGradationMaingreen2;
    }

    /**
     * Because the two Mainsearchbg literals are equal, this getter and the next one currently
     * return the same number. A caller comparing them cannot tell them apart by value.
     */
    public final long getGreenDarkExtendedEffectGradationMainsearchbg1_0d7_KjU() {
        return greenDarkExtendedEffectGradationMainsearchbg1;
    }

    public final long getGreenDarkExtendedEffectGradationMainsearchbg2_0d7_KjU() {
        return greenDarkExtendedEffectGradationMainsearchbg2;
    }

    public final long getGreenDarkExtendedEffectGradationMobilityBriefingtitle1_0d7_KjU() {
        return greenDarkExtendedEffectGradationMobilityBriefingtitle1;
    }

    public final long getGreenDarkExtendedEffectGradationMobilityBriefingtitle2_0d7_KjU() {
        return greenDarkExtendedEffectGradationMobilityBriefingtitle2;
    }

    /**
     * MobilityEnd runs to three numbered values, like the Endstroke and Home groups that follow.
     * Each getter is read on its own, so a caller assembling a group must fetch every member
     * itself.
     */
    public final long getGreenDarkExtendedEffectGradationMobilityEnd1_0d7_KjU() {
        return greenDarkExtendedEffectGradationMobilityEnd1;
    }

    public final long getGreenDarkExtendedEffectGradationMobilityEnd2_0d7_KjU() {
        return greenDarkExtendedEffectGradationMobilityEnd2;
    }

    public final long getGreenDarkExtendedEffectGradationMobilityEnd3_0d7_KjU() {
        return greenDarkExtendedEffectGradationMobilityEnd3;
    }

    /**
     * The Endstroke getters mirror the End ones by number but return different literals. The
     * shared numbering implies no shared value.
     */
    public final long getGreenDarkExtendedEffectGradationMobilityEndstroke1_0d7_KjU() {
        return greenDarkExtendedEffectGradationMobilityEndstroke1;
    }

    public final long getGreenDarkExtendedEffectGradationMobilityEndstroke2_0d7_KjU() {
        return greenDarkExtendedEffectGradationMobilityEndstroke2;
    }

    public final long getGreenDarkExtendedEffectGradationMobilityEndstroke3_0d7_KjU() {
        return greenDarkExtendedEffectGradationMobilityEndstroke3;
    }

    public final long getGreenDarkExtendedEffectGradationMobilityHome1_0d7_KjU() {
        return greenDarkExtendedEffectGradationMobilityHome1;
    }

    public final long getGreenDarkExtendedEffectGradationMobilityHome2_0d7_KjU() {
        return greenDarkExtendedEffectGradationMobilityHome2;
    }

    public final long getGreenDarkExtendedEffectGradationMobilityHome3_0d7_KjU() {
        return greenDarkExtendedEffectGradationMobilityHome3;
    }

    public final long getGreenDarkExtendedEffectGradationMobilityHomestroke1_0d7_KjU() {
        return greenDarkExtendedEffectGradationMobilityHomestroke1;
    }

    public final long getGreenDarkExtendedEffectGradationMobilityHomestroke2_0d7_KjU() {
        return greenDarkExtendedEffectGradationMobilityHomestroke2;
    }

    public final long getGreenDarkExtendedEffectGradationMobilityHomestroke3_0d7_KjU() {
        return greenDarkExtendedEffectGradationMobilityHomestroke3;
    }

    public final long getGreenDarkExtendedEffectGradationMobilityWeathergraph1_0d7_KjU() {
        return greenDarkExtendedEffectGradationMobilityWeathergraph1;
    }

    public final long getGreenDarkExtendedEffectGradationMobilityWeathergraph2_0d7_KjU() {
        return greenDarkExtendedEffectGradationMobilityWeathergraph2;
    }

    public final long getGreenDarkExtendedEffectGradationOneplus1_0d7_KjU() {
        return greenDarkExtendedEffectGradationOneplus1;
    }

    public final long getGreenDarkExtendedEffectGradationOneplus2_0d7_KjU() {
        return greenDarkExtendedEffectGradationOneplus2;
    }

    public final long getGreenDarkExtendedEffectGradationProfile1_0d7_KjU() {
        return greenDarkExtendedEffectGradationProfile1;
    }

    public final long getGreenDarkExtendedEffectGradationProfile2_0d7_KjU() {
        return greenDarkExtendedEffectGradationProfile2;
    }

    public final long getGreenDarkExtendedEffectGradationThumbnail1_0d7_KjU() {
        return greenDarkExtendedEffectGradationThumbnail1;
    }

    public final long getGreenDarkExtendedEffectGradationThumbnail2_0d7_KjU() {
        return greenDarkExtendedEffectGradationThumbnail2;
    }

    /**
     * The Shadow getters follow the same plain-read pattern as the gradation ones. Nothing marks a
     * value as a shadow beyond the method name.
     */
    public final long getGreenDarkExtendedEffectShadowMobility_0d7_KjU() {
        return greenDarkExtendedEffectShadowMobility;
    }

    public final long getGreenDarkExtendedEffectShadowMobilityfocus_0d7_KjU() {
        return greenDarkExtendedEffectShadowMobilityfocus;
    }

    public final long getGreenDarkExtendedKeypadslidergray_0d7_KjU() {
        return greenDarkExtendedKeypadslidergray;
    }

    /**
     * The Lounge getters start a run of single, unnumbered tokens that continues through
     * Widgetstrokegray. Each one maps one name to one stored long.
     */
    public final long getGreenDarkExtendedLoungealpha_0d7_KjU() {
        return greenDarkExtendedLoungealpha;
    }

    public final long getGreenDarkExtendedLoungebluealpha_0d7_KjU() {
        return greenDarkExtendedLoungebluealpha;
    }

    public final long getGreenDarkExtendedLoungegray_0d7_KjU() {
        return greenDarkExtendedLoungegray;
    }

    public final long getGreenDarkExtendedMainadgray_0d7_KjU() {
        return greenDarkExtendedMainadgray;
    }

    public final long getGreenDarkExtendedMainadorangered_0d7_KjU() {
        return greenDarkExtendedMainadorangered;
    }

    public final long getGreenDarkExtendedMainbookorangered_0d7_KjU() {
        return greenDarkExtendedMainbookorangered;
    }

    public final long getGreenDarkExtendedMainsearchbg_0d7_KjU() {
        return greenDarkExtendedMainsearchbg;
    }

    public final long getGreenDarkExtendedMainsearchgray_0d7_KjU() {
        return greenDarkExtendedMainsearchgray;
    }

    public final long getGreenDarkExtendedMainservicegroup_0d7_KjU() {
        return greenDarkExtendedMainservicegroup;
    }

    public final long getGreenDarkExtendedNewsblockgray_0d7_KjU() {
        return greenDarkExtendedNewsblockgray;
    }

    public final long getGreenDarkExtendedNoticered_0d7_KjU() {
        return greenDarkExtendedNoticered;
    }

    public final long getGreenDarkExtendedSeparatedalpha_0d7_KjU() {
        return greenDarkExtendedSeparatedalpha;
    }

    public final long getGreenDarkExtendedShoppingdarkgreen_0d7_KjU() {
        return greenDarkExtendedShoppingdarkgreen;
    }

    public final long getGreenDarkExtendedShoppingorangered_0d7_KjU() {
        return greenDarkExtendedShoppingorangered;
    }

    public final long getGreenDarkExtendedSportliveblue_0d7_KjU() {
        return greenDarkExtendedSportliveblue;
    }

    public final long getGreenDarkExtendedSportlivegreen_0d7_KjU() {
        return greenDarkExtendedSportlivegreen;
    }

    public final long getGreenDarkExtendedSportpreblue_0d7_KjU() {
        return greenDarkExtendedSportpreblue;
    }

    public final long getGreenDarkExtendedSportpregreen_0d7_KjU() {
        return greenDarkExtendedSportpregreen;
    }

    /**
     * The four State getters differ only in their middle name segment. Each reads its own field,
     * so changing one state value does not affect the others.
     */
    public final long getGreenDarkExtendedStateNeutraldefaultdown_0d7_KjU() {
        return greenDarkExtendedStateNeutraldefaultdown;
    }

    public final long getGreenDarkExtendedStatePrimarydecorativedown_0d7_KjU() {
        return greenDarkExtendedStatePrimarydecorativedown;
    }

    public final long getGreenDarkExtendedStatePrimarydefaultdown_0d7_KjU() {
        return greenDarkExtendedStatePrimarydefaultdown;
    }

    public final long getGreenDarkExtendedStateSecondarydefaultdown_0d7_KjU() {
        return greenDarkExtendedStateSecondarydefaultdown;
    }

    public final long getGreenDarkExtendedToastblue_0d7_KjU() {
        return greenDarkExtendedToastblue;
    }

    public final long getGreenDarkExtendedToparea_0d7_KjU() {
        return greenDarkExtendedToparea;
    }

    public final long getGreenDarkExtendedWidgetstrokegray_0d7_KjU() {
        return greenDarkExtendedWidgetstrokegray;
    }

    /*   Function   */
    public final long getGreenDarkFunctionCommonAttentionDecorative_0d7_KjU() {
        return greenDarkFunctionCommonAttentionDecorative;
    }

    /**
     * The Common getters come in groups of Decorative, Default and Subtle for Attention,
     * Informative, Negative and Positive. Each of these twelve getters returns one independent
     * field.
     */
    public final long getGreenDarkFunctionCommonAttentionDefault_0d7_KjU() {
        return greenDarkFunctionCommonAttentionDefault;
    }

    public final long getGreenDarkFunctionCommonAttentionSubtle_0d7_KjU() {
        return greenDarkFunctionCommonAttentionSubtle;
    }

    public final long getGreenDarkFunctionCommonInformativeDecorative_0d7_KjU() {
        return greenDarkFunctionCommonInformativeDecorative;
    }

    public final long getGreenDarkFunctionCommonInformativeDefault_0d7_KjU() {
        return greenDarkFunctionCommonInformativeDefault;
    }

    public final long getGreenDarkFunctionCommonInformativeSubtle_0d7_KjU() {
        return greenDarkFunctionCommonInformativeSubtle;
    }

    public final long getGreenDarkFunctionCommonNegativeDecorative_0d7_KjU() {
        return greenDarkFunctionCommonNegativeDecorative;
    }

    public final long getGreenDarkFunctionCommonNegativeDefault_0d7_KjU() {
        return greenDarkFunctionCommonNegativeDefault;
    }

    public final long getGreenDarkFunctionCommonNegativeSubtle_0d7_KjU() {
        return greenDarkFunctionCommonNegativeSubtle;
    }

    public final long getGreenDarkFunctionCommonPositiveDecorative_0d7_KjU() {
        return greenDarkFunctionCommonPositiveDecorative;
    }

    public final long getGreenDarkFunctionCommonPositiveDefault_0d7_KjU() {
        return greenDarkFunctionCommonPositiveDefault;
    }

    public final long getGreenDarkFunctionCommonPositiveSubtle_0d7_KjU() {
        return greenDarkFunctionCommonPositiveSubtle;
    }

    /**
     * Ai1 to Ai3 is a numbered triple returned one value at a time. Any blending of the three is
     * left to the caller.
     */
    public final long getGreenDarkFunctionEffectGradationAi1_0d7_KjU() {
        return greenDarkFunctionEffectGradationAi1;
    }

    public final long getGreenDarkFunctionEffectGradationAi2_0d7_KjU() {
        return greenDarkFunctionEffectGradationAi2;
    }

    public final long getGreenDarkFunctionEffectGradationAi3_0d7_KjU() {
        return greenDarkFunctionEffectGradationAi3;
    }

    public final long getGreenDarkFunctionEffectGradationGreendot1_0d7_KjU() {
        return greenDarkFunctionEffectGradationGreendot1;
    }

    public final long getGreenDarkFunctionEffectGradationGreendot2_0d7_KjU() {
        return greenDarkFunctionEffectGradationGreendot2;
    }

    public final long getGreenDarkFunctionEffectGradationGreendot3_0d7_KjU() {
        return greenDarkFunctionEffectGradationGreendot3;
    }

    /**
     * Imageshadow1 and Imageshadow2 are a numbered pair. ImageshadowBase, just below, is a
     * separate token with its own getter rather than a third step of the pair.
     */
    public final long getGreenDarkFunctionEffectGradationImageshadow1_0d7_KjU() {
        return greenDarkFunctionEffectGradationImageshadow1;
    }

    public final long getGreenDarkFunctionEffectGradationImageshadow2_0d7_KjU() {
        return greenDarkFunctionEffectGradationImageshadow2;
    }

    /**
     * This returns the unnumbered Imageshadow value, which is read independently of the numbered
     * pair above it.
     */
    public final long getGreenDarkFunctionEffectGradationImageshadowBase_0d7_KjU() {
        return greenDarkFunctionEffectGradationImageshadowBase;
    }

    public final long getGreenDarkFunctionEffectGradationLike1_0d7_KjU() {
        return greenDarkFunctionEffectGradationLike1;
    }

    public final long getGreenDarkFunctionEffectGradationLike2_0d7_KjU() {
        return greenDarkFunctionEffectGradationLike2;
    }

    /**
     * Nlogo1 and Nlogo2 are another numbered pair with no combining logic in this class.
     */
    public final long getGreenDarkFunctionEffectGradationNlogo1_0d7_KjU() {
        return greenDarkFunctionEffectGradationNlogo1;
    }

    public final long getGreenDarkFunctionEffectGradationNlogo2_0d7_KjU() {
        return greenDarkFunctionEffectGradationNlogo2;
    }

    public final long getGreenDarkFunctionEffectGradationPlaceholder1_0d7_KjU() {
        return greenDarkFunctionEffectGradationPlaceholder1;
    }

    /**
     * The last getter, Placeholder2, pairs with Placeholder1 by name only. Like every other getter
     * here, it returns its stored long unchanged.
     */
    public final long getGreenDarkFunctionEffectGradationPlaceholder2_0d7_KjU() {
        return greenDarkFunctionEffectGradationPlaceholder2;
    }

}
