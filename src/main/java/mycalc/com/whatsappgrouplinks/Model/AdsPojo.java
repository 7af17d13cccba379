/*
 * Read-only holder for eight strings, banner1 to banner3 and int1 to int5, which can be set only
 * through the full constructor and read only through the getters.
 */
package mycalc.com.whatsappgrouplinks.Model;

public class AdsPojo {
    String banner1, banner2, banner3;
    String int1, int2, int3, int4, int5;

    /**
     * Leaves all eight fields null, so every getter returns null.
     */
    public AdsPojo() {
    }

    /**
     * Stores the arguments in the order given: the banners first, then int1 to int5.
     */
    public AdsPojo(String banner1, String banner2, String banner3, String int1, String int2, String int3, String int4, String int5) {
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.banner3 = banner3;
        this.int1 = int1;
        this.int2 = int2;
        this.int3 = int3;
        this.int4 = int4;
        this.int5 = int5;
    }

    public String getBanner1() {
        return banner1;
    }

    public String getBanner2() {
        return banner2;
    }

    public String getBanner3() {
        return banner3;
    }

    public String getInt1() {
        return int1;
    }

    public String getInt2() {
        return int2;
    }

    public String getInt3() {
        return int3;
    }

    public String getInt4() {
        return int4;
    }

    public String getInt5() {
        return int5;
    }
}
