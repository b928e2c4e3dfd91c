/*
 * Maps a mission code string to a drawable resource id. One method returns the regular image and
 * the other the large variant. Both check the same 25 codes, B-E01 through B-E24 and then B-E99,
 * in the same order. Both fall back to 0 when nothing matches, so callers must test for 0 before
 * using the id. No state is kept, and the static methods can be called in any order.
 */
package com.dalralix.zombies5ktraining.app.utils;

import com.dalralix.zombies5ktraining.R;

/**
 * Holds only static lookups. The two methods must be kept in step: a code added to one chain but
 * not the other yields an image in one size and 0 in the other.
 */
public class ImageProvider {

    /**
     * Returns the regular-size drawable id paired with missionCode, or 0 for any other string. The
     * literal sits on the left of each equals call, so a null code matches nothing and reaches the
     * final 0 instead of throwing. Matching is exact and case-sensitive: "B-E05" gives
     * R.drawable.z5k_b_e05, while "b-e05", "B-E5" or "B-E25" all give 0.
     */
    public static int findImageForMission(String missionCode) {
        // The nested conditional is tested top to bottom and stops at the first match, so an input
        // costs at most 25 string comparisons. The order does not change results because every
        // code is distinct. To add a code, insert another test before the final 0 and add the
        // matching resource.
        return "B-E01".equals(missionCode) ? R.drawable.z5k_b_e01 :
                "B-E02".equals(missionCode) ? R.drawable.z5k_b_e02 :
                        "B-E03".equals(missionCode) ? R.drawable.z5k_b_e03 :
                                "B-E04".equals(missionCode) ? R.drawable.z5k_b_e04 :
                                        "B-E05".equals(missionCode) ? R.drawable.z5k_b_e05 :
                                                "B-E06".equals(missionCode) ? R.drawable.z5k_b_e06 :
                                                        "B-E07".equals(missionCode) ? R.drawable.z5k_b_e07 :
                                                                "B-E08".equals(missionCode) ? R.drawable.z5k_b_e08 :
                                                                        "B-E09".equals(missionCode) ? R.drawable.z5k_b_e09 :
                                                                                "B-E10".equals(missionCode) ? R.drawable.z5k_b_e10 :
                                                                                        "B-E11".equals(missionCode) ? R.drawable.z5k_b_e11 :
                                                                                                "B-E12".equals(missionCode) ? R.drawable.z5k_b_e12 :
                                                                                                        "B-E13".equals(missionCode) ? R.drawable.z5k_b_e13 :
                                                                                                                "B-E14".equals(missionCode) ? R.drawable.z5k_b_e14 :
                                                                                                                        "B-E15".equals(missionCode) ? R.drawable.z5k_b_e15 :
                                                                                                                                "B-E16".equals(missionCode) ? R.drawable.z5k_b_e16 :
                                                                                                                                        "B-E17".equals(missionCode) ? R.drawable.z5k_b_e17 :
                                                                                                                                                "B-E18".equals(missionCode) ? R.drawable.z5k_b_e18 :
                                                                                                                                                        "B-E19".equals(missionCode) ? R.drawable.z5k_b_e19 :
                                                                                                                                                                "B-E20".equals(missionCode) ? R.drawable.z5k_b_e20 :
                                                                                                                                                                        "B-E21".equals(missionCode) ? R.drawable.z5k_b_e21 :
                                                                                                                                                                                "B-E22".equals(missionCode) ? R.drawable.z5k_b_e22 :
                                                                                                                                                                                        "B-E23".equals(missionCode) ? R.drawable.z5k_b_e23 :
                                                                                                                                                                                                "B-E24".equals(missionCode) ? R.drawable.z5k_b_e24 :
                                                                                                                                                                                                        "B-E99".equals(missionCode) ? R.drawable.z5k_b_e99 : 0;
    }

    /**
     * Same lookup as findImageForMission, but it picks the _large drawable for each code. A null
     * or unknown code likewise returns 0. For example, "B-E99" gives R.drawable.z5k_b_e99_large,
     * and "B-E00" gives 0.
     */
    public static int findLargeImageForMission(String missionCode) {
        // Each branch must name the same code as the matching branch in findImageForMission, so
        // that both sizes exist for every code. 0 stays the last alternative because Android
        // treats it as no resource (Resources.ID_NULL).
        return "B-E01".equals(missionCode) ? R.drawable.z5k_b_e01_large :
                "B-E02".equals(missionCode) ? R.drawable.z5k_b_e02_large :
                        "B-E03".equals(missionCode) ? R.drawable.z5k_b_e03_large :
                                "B-E04".equals(missionCode) ? R.drawable.z5k_b_e04_large :
                                        "B-E05".equals(missionCode) ? R.drawable.z5k_b_e05_large :
                                                "B-E06".equals(missionCode) ? R.drawable.z5k_b_e06_large :
                                                        "B-E07".equals(missionCode) ? R.drawable.z5k_b_e07_large :
                                                                "B-E08".equals(missionCode) ? R.drawable.z5k_b_e08_large :
                                                                        "B-E09".equals(missionCode) ? R.drawable.z5k_b_e09_large :
                                                                                "B-E10".equals(missionCode) ? R.drawable.z5k_b_e10_large :
                                                                                        "B-E11".equals(missionCode) ? R.drawable.z5k_b_e11_large :
                                                                                                "B-E12".equals(missionCode) ? R.drawable.z5k_b_e12_large :
                                                                                                        "B-E13".equals(missionCode) ? R.drawable.z5k_b_e13_large :
                                                                                                                "B-E14".equals(missionCode) ? R.drawable.z5k_b_e14_large :
                                                                                                                        "B-E15".equals(missionCode) ? R.drawable.z5k_b_e15_large :
                                                                                                                                "B-E16".equals(missionCode) ? R.drawable.z5k_b_e16_large :
                                                                                                                                        "B-E17".equals(missionCode) ? R.drawable.z5k_b_e17_large :
                                                                                                                                                "B-E18".equals(missionCode) ? R.drawable.z5k_b_e18_large :
                                                                                                                                                        "B-E19".equals(missionCode) ? R.drawable.z5k_b_e19_large :
                                                                                                                                                                "B-E20".equals(missionCode) ? R.drawable.z5k_b_e20_large :
                                                                                                                                                                        "B-E21".equals(missionCode) ? R.drawable.z5k_b_e21_large :
                                                                                                                                                                                "B-E22".equals(missionCode) ? R.drawable.z5k_b_e22_large :
                                                                                                                                                                                        "B-E23".equals(missionCode) ? R.drawable.z5k_b_e23_large :
                                                                                                                                                                                                "B-E24".equals(missionCode) ? R.drawable.z5k_b_e24_large :
                                                                                                                                                                                                        "B-E99".equals(missionCode) ? R.drawable.z5k_b_e99_large : 0;
    }
}
