/*
 * Holds one hundred ninety public int arrays of fixed hex values, and nothing else: no methods and
 * no instance state. Each field is a blank static final declared without a value and given one
 * exactly once in the static block, which the JVM runs a single time when the class is first
 * initialized. That block has to finish before any field can be read, and class initialization
 * ensures it does. Many arrays repeat whole lists or runs of values from others, yet each field
 * points to its own separately allocated array. Readers therefore see identical contents but
 * different objects.
 */
package app.navigation.directions;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one; an instance can be created, but it carries no state because every member is
 * static.
 */
public final class Styleables
{

    /**
     * Each field uses the C-style form int name[], which Java treats exactly like int[] name. The
     * declarations run in string order of the suffix (1, 10, 100, 101...), while the static block
     * assigns them in numeric order. The mismatch is harmless: a blank static final only has to be
     * assigned exactly once before initialization ends, and the compiler rejects both a second
     * assignment and a field left unassigned.
     */
    public static final int attrGroup1[];
    /**
     * final fixes only the reference held in the field; the elements stay writable. Every reader
     * shares this one array object, so a write to any element would be seen by all of them, and
     * callers should only read it.
     */
    public static final int attrGroup10[];
    public static final int attrGroup100[];
    public static final int attrGroup101[];
    public static final int attrGroup102[];
    public static final int attrGroup103[];
    public static final int attrGroup104[];
    public static final int attrGroup105[];
    public static final int attrGroup106[];
    public static final int attrGroup107[];
    public static final int attrGroup108[];
    public static final int attrGroup109[];
    public static final int attrGroup11[];
    public static final int attrGroup110[];
    public static final int attrGroup111[];
    public static final int attrGroup112[];
    public static final int attrGroup113[];
    public static final int attrGroup114[];
    public static final int attrGroup115[];
    public static final int attrGroup116[];
    public static final int attrGroup117[];
    public static final int attrGroup118[];
    public static final int attrGroup119[];
    public static final int attrGroup12[];
    public static final int attrGroup120[];
    public static final int attrGroup121[];
    public static final int attrGroup122[];
    public static final int attrGroup123[];
    public static final int attrGroup124[];
    public static final int attrGroup125[];
    public static final int attrGroup126[];
    public static final int attrGroup127[];
    public static final int attrGroup128[];
    public static final int attrGroup129[];
    public static final int attrGroup13[];
    public static final int attrGroup130[];
    public static final int attrGroup131[];
    public static final int attrGroup132[];
    public static final int attrGroup133[];
    public static final int attrGroup134[];
    public static final int attrGroup135[];
    public static final int attrGroup136[];
    public static final int attrGroup137[];
    public static final int attrGroup138[];
    public static final int attrGroup139[];
    public static final int attrGroup14[];
    public static final int attrGroup140[];
    public static final int attrGroup141[];
    public static final int attrGroup142[];
    public static final int attrGroup143[];
    public static final int attrGroup144[];
    public static final int attrGroup145[];
    public static final int attrGroup146[];
    public static final int attrGroup147[];
    public static final int attrGroup148[];
    public static final int attrGroup149[];
    public static final int attrGroup15[];
    public static final int attrGroup150[];
    public static final int attrGroup151[];
    public static final int attrGroup152[];
    public static final int attrGroup153[];
    public static final int attrGroup154[];
    public static final int attrGroup155[];
    public static final int attrGroup156[];
    public static final int attrGroup157[];
    public static final int attrGroup158[];
    public static final int attrGroup159[];
    public static final int attrGroup16[];
    public static final int attrGroup160[];
    public static final int attrGroup161[];
    public static final int attrGroup162[];
    public static final int attrGroup163[];
    public static final int attrGroup164[];
    public static final int attrGroup165[];
    public static final int attrGroup166[];
    public static final int attrGroup167[];
    public static final int attrGroup168[];
    public static final int attrGroup169[];
    public static final int attrGroup17[];
    public static final int attrGroup170[];
    public static final int attrGroup171[];
    public static final int attrGroup172[];
    public static final int attrGroup173[];
    public static final int attrGroup174[];
    public static final int attrGroup175[];
    public static final int attrGroup176[];
    public static final int attrGroup177[];
    public static final int attrGroup178[];
    public static final int attrGroup179[];
    public static final int attrGroup18[];
    public static final int attrGroup180[];
    public static final int attrGroup181[];
    public static final int attrGroup182[];
    public static final int attrGroup183[];
    public static final int attrGroup184[];
    public static final int attrGroup185[];
    public static final int attrGroup186[];
    public static final int attrGroup187[];
    public static final int attrGroup188[];
    public static final int attrGroup189[];
    public static final int attrGroup19[];
    public static final int attrGroup190[];
    /**
     * String ordering puts attrGroup2 after attrGroup190 in this list; the position of a
     * declaration has no effect on the value the field ends up holding.
     */
    public static final int attrGroup2[];
    public static final int attrGroup20[];
    public static final int attrGroup21[];
    public static final int attrGroup22[];
    public static final int attrGroup23[];
    public static final int attrGroup24[];
    public static final int attrGroup25[];
    public static final int attrGroup26[];
    public static final int attrGroup27[];
    public static final int attrGroup28[];
    public static final int attrGroup29[];
    public static final int attrGroup3[];
    public static final int attrGroup30[];
    public static final int attrGroup31[];
    public static final int attrGroup32[];
    public static final int attrGroup33[];
    public static final int attrGroup34[];
    public static final int attrGroup35[];
    public static final int attrGroup36[];
    public static final int attrGroup37[];
    public static final int attrGroup38[];
    public static final int attrGroup39[];
    /**
     * Ends up holding a zero-length array rather than null, so reading its length is always
     * allowed.
     */
    public static final int attrGroup4[];
    public static final int attrGroup40[];
    public static final int attrGroup41[];
    public static final int attrGroup42[];
    public static final int attrGroup43[];
    public static final int attrGroup44[];
    public static final int attrGroup45[];
    public static final int attrGroup46[];
    public static final int attrGroup47[];
    public static final int attrGroup48[];
    public static final int attrGroup49[];
    public static final int attrGroup5[];
    public static final int attrGroup50[];
    public static final int attrGroup51[];
    public static final int attrGroup52[];
    public static final int attrGroup53[];
    public static final int attrGroup54[];
    public static final int attrGroup55[];
    public static final int attrGroup56[];
    public static final int attrGroup57[];
    public static final int attrGroup58[];
    public static final int attrGroup59[];
    public static final int attrGroup6[];
    public static final int attrGroup60[];
    public static final int attrGroup61[];
    public static final int attrGroup62[];
    public static final int attrGroup63[];
    public static final int attrGroup64[];
    public static final int attrGroup65[];
    public static final int attrGroup66[];
    public static final int attrGroup67[];
    public static final int attrGroup68[];
    public static final int attrGroup69[];
    public static final int attrGroup7[];
    public static final int attrGroup70[];
    public static final int attrGroup71[];
    public static final int attrGroup72[];
    public static final int attrGroup73[];
    public static final int attrGroup74[];
    public static final int attrGroup75[];
    public static final int attrGroup76[];
    public static final int attrGroup77[];
    public static final int attrGroup78[];
    public static final int attrGroup79[];
    public static final int attrGroup8[];
    public static final int attrGroup80[];
    public static final int attrGroup81[];
    public static final int attrGroup82[];
    public static final int attrGroup83[];
    public static final int attrGroup84[];
    public static final int attrGroup85[];
    public static final int attrGroup86[];
    public static final int attrGroup87[];
    public static final int attrGroup88[];
    public static final int attrGroup89[];
    public static final int attrGroup9[];
    public static final int attrGroup90[];
    public static final int attrGroup91[];
    public static final int attrGroup92[];
    public static final int attrGroup93[];
    public static final int attrGroup94[];
    public static final int attrGroup95[];
    public static final int attrGroup96[];
    public static final int attrGroup97[];
    public static final int attrGroup98[];
    /**
     * Last declaration. Like every field above it, it stays unusable until the static block below
     * has assigned it.
     */
    public static final int attrGroup99[];

    /**
     * Runs once, when the class is first initialized, before any field can be read from outside.
     * Each statement only allocates and fills a fresh array, so when the block finishes each field
     * points to its own object. The parentheses around each new int[] {...} only group the
     * expression and change nothing.
     */
    static 
    {
        // 29 entries, so valid indexes run from 0 to 28. The value 0x7f04018c sits at index 12:
        // eight entries fill the first row, then 0x7f040135, 0x7f04015c, 0x7f040172 and 0x7f040173
        // come before it. Entries ascend throughout.
        attrGroup1 = (new int[] {
            0x7f04004b, 0x7f040052, 0x7f040053, 0x7f040130, 0x7f040131, 0x7f040132, 0x7f040133, 0x7f040134, 
            0x7f040135, 0x7f04015c, 0x7f040172, 0x7f040173, 0x7f04018c, 0x7f0401ed, 0x7f0401f5, 0x7f0401fd, 
            0x7f0401fe, 0x7f04020d, 0x7f040221, 0x7f040233, 0x7f0402b9, 0x7f040322, 0x7f04035f, 0x7f040367, 
            0x7f040368, 0x7f0403ea, 0x7f0403ee, 0x7f040464, 0x7f040470
        });
        // A single entry, so only index 0 is valid. The same value also opens attrGroup54 and
        // attrGroup91, but each of those is its own array.
        attrGroup2 = (new int[] {
            0x10100b3
        });
        // One entry, 0x101013f. It also appears at index 0 of attrGroup34 and inside larger arrays
        // such as attrGroup46 and attrGroup176.
        attrGroup3 = (new int[] {
            0x101013f
        });
        // Zero-length rather than null. length reads 0 and a loop over it runs no times, but
        // reading index 0 throws ArrayIndexOutOfBoundsException. attrGroup18, attrGroup83,
        // attrGroup84 and attrGroup85 are built the same way, each as a separate empty object.
        attrGroup4 = new int[0];
        // Five of these six values (0x7f04004b, 0x7f040052, 0x7f0401ed, 0x7f0403ee, 0x7f040470)
        // also occur in attrGroup1; only 0x7f0400ed does not. The two arrays overlap, but neither
        // contains the other.
        attrGroup5 = (new int[] {
            0x7f04004b, 0x7f040052, 0x7f0400ed, 0x7f0401ed, 0x7f0403ee, 0x7f040470
        });
        // Two entries. The second, 0x7f040227, falls between 0x7f040226 in attrGroup39 and
        // 0x7f040228 in attrGroup147, so neighbouring values are split across separate arrays.
        attrGroup6 = (new int[] {
            0x7f0401a7, 0x7f040227
        });
        // Two entries, 0x7f040027 and 0x7f040029. The value 0x7f040028 between them is listed in
        // attrGroup23 instead.
        attrGroup7 = (new int[] {
            0x7f040027, 0x7f040029
        });
        // Five entries ascending from 0x1010003 to 0x7f04041e. 0x1010003 on its own is the whole
        // of attrGroup59 and attrGroup75, and 0x7f040002 recurs at index 1 of attrGroup125.
        attrGroup8 = (new int[] {
            0x1010003, 0x7f040002, 0x7f040160, 0x7f040161, 0x7f04041e
        });
        attrGroup9 = (new int[] {
            0x7f040034
        });
        // Four consecutive values, 0x7f0401a2 through 0x7f0401a5, so entry i holds 0x7f0401a2 + i.
        // That formula holds only while the run stays unbroken.
        attrGroup10 = (new int[] {
            0x7f0401a2, 0x7f0401a3, 0x7f0401a4, 0x7f0401a5
        });
        // Eight entries. The first, 0x10100f2, is also at index 1 of attrGroup171 and at index 1
        // of attrGroup187.
        attrGroup11 = (new int[] {
            0x10100f2, 0x7f04008a, 0x7f04008b, 0x7f0402ad, 0x7f0402ae, 0x7f04031d, 0x7f0403aa, 0x7f0403b7
        });
        // Holds the same six values in the same order as attrGroup164, but as a separate object.
        // The two compare equal with java.util.Arrays.equals but not with ==, and changing an
        // element of one leaves the other as it was.
        attrGroup12 = (new int[] {
            0x101011c, 0x1010194, 0x1010195, 0x1010196, 0x101030c, 0x101030d
        });
        // Two entries. Its second value, 0x1010199, is the whole of attrGroup165 and the first
        // entry of attrGroup14, so it sits at index 1 here but at index 0 in those two.
        attrGroup13 = (new int[] {
            0x10100d0, 0x1010199
        });
        attrGroup14 = (new int[] {
            0x1010199, 0x1010449, 0x101044a, 0x101044b
        });
        // Eight entries. 0x10100d4 at index 0 also opens attrGroup99, attrGroup132 and
        // attrGroup185, and 0x7f04018c sits here at index 3.
        attrGroup15 = (new int[] {
            0x10100d4, 0x101048f, 0x1010540, 0x7f04018c, 0x7f0401a9, 0x7f0402a3, 0x7f0402a4, 0x7f0403e4
        });
        // Four values that skip 0x7f0403e0, which appears in attrGroup103 instead. Because of that
        // gap, index 2 holds 0x7f0403e1 rather than 0x7f0403e0.
        attrGroup16 = (new int[] {
            0x7f0403de, 0x7f0403df, 0x7f0403e1, 0x7f0403e2
        });
        attrGroup17 = (new int[] {
            0x7f04029f, 0x7f0402a0
        });
        // Another zero-length array; code reading it by index must check length first.
        attrGroup18 = new int[0];
        attrGroup19 = (new int[] {
            0x1010119, 0x7f0403cf, 0x7f040461, 0x7f040462
        });
        // 0x1010142 sits at index 0 here but at index 2 in attrGroup169, so a position found in
        // one array cannot be reused in the other.
        attrGroup20 = (new int[] {
            0x1010142, 0x7f04045c, 0x7f04045d, 0x7f04045e
        });
        // All seven entries begin with 0x0101 in hex and none with 0x7f. attrGroup22, just below,
        // starts with the same 0x1010034 and then moves on to 0x7f values.
        attrGroup21 = (new int[] {
            0x1010034, 0x101016d, 0x101016e, 0x101016f, 0x1010170, 0x1010392, 0x1010393
        });
        // 22 entries: 0x1010034 first, then 21 values beginning with 0x7f. 0x7f0401d8, 0x7f0401e1,
        // 0x7f040422 and 0x7f040444 also close attrGroup173, where they sit back to back; here
        // 0x7f04024b and 0x7f0402a6 come between them.
        attrGroup22 = (new int[] {
            0x1010034, 0x7f040043, 0x7f040044, 0x7f040045, 0x7f040046, 0x7f040047, 0x7f04017b, 0x7f04017c, 
            0x7f04017d, 0x7f04017e, 0x7f040180, 0x7f040181, 0x7f040182, 0x7f040183, 0x7f04018f, 0x7f0401c2, 
            0x7f0401d8, 0x7f0401e1, 0x7f04024b, 0x7f0402a6, 0x7f040422, 0x7f040444
        });
        // Sixteen rows, fifteen of eight and a last of seven, give 127 entries ascending from
        // 0x1010057 to 0x7f0404bb, so the last valid index is 126. 0x10100ae at index 1 also opens
        // attrGroup114.
        attrGroup23 = (new int[] {
            0x1010057, 0x10100ae, 0x7f040003, 0x7f040004, 0x7f040005, 0x7f040006, 0x7f040007, 0x7f040008, 
            0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f04000c, 0x7f04000d, 0x7f04000e, 0x7f04000f, 0x7f040011, 
            0x7f040012, 0x7f040013, 0x7f040014, 0x7f040015, 0x7f040016, 0x7f040017, 0x7f040018, 0x7f040019, 
            0x7f04001a, 0x7f04001b, 0x7f04001c, 0x7f04001d, 0x7f04001e, 0x7f04001f, 0x7f040020, 0x7f040021, 
            0x7f040022, 0x7f040023, 0x7f040028, 0x7f04002c, 0x7f04002d, 0x7f04002e, 0x7f04002f, 0x7f040042, 
            0x7f040071, 0x7f040083, 0x7f040084, 0x7f040085, 0x7f040086, 0x7f040087, 0x7f04008d, 0x7f04008e, 
            0x7f0400b0, 0x7f0400b9, 0x7f0400f5, 0x7f0400f6, 0x7f0400f7, 0x7f0400f8, 0x7f0400f9, 0x7f0400fa, 
            0x7f0400fb, 0x7f04010d, 0x7f04010e, 0x7f040120, 0x7f04013f, 0x7f04016f, 0x7f040170, 0x7f040171, 
            0x7f040174, 0x7f040176, 0x7f040186, 0x7f040187, 0x7f040189, 0x7f04018a, 0x7f04018b, 0x7f0401fd, 
            0x7f04021a, 0x7f0402a9, 0x7f0402aa, 0x7f0402ab, 0x7f0402ac, 0x7f0402af, 0x7f0402b0, 0x7f0402b1, 
            0x7f0402b2, 0x7f0402b3, 0x7f0402b4, 0x7f0402b5, 0x7f0402b6, 0x7f0402b7, 0x7f04033d, 0x7f04033e, 
            0x7f04033f, 0x7f04035e, 0x7f040360, 0x7f04036f, 0x7f040371, 0x7f040372, 0x7f040373, 0x7f040393, 
            0x7f040396, 0x7f040397, 0x7f040398, 0x7f0403c3, 0x7f0403c4, 0x7f040400, 0x7f04042d, 0x7f04042f, 
            0x7f040430, 0x7f040431, 0x7f040433, 0x7f040434, 0x7f040435, 0x7f040436, 0x7f04043e, 0x7f04043f, 
            0x7f040472, 0x7f040473, 0x7f040474, 0x7f040475, 0x7f0404a4, 0x7f0404b2, 0x7f0404b3, 0x7f0404b4, 
            0x7f0404b5, 0x7f0404b6, 0x7f0404b7, 0x7f0404b8, 0x7f0404b9, 0x7f0404ba, 0x7f0404bb
        });
        // Single entry 0x7f04037e. It also appears inside attrGroup139 and attrGroup168, but in
        // neither attrGroup138 nor attrGroup167.
        attrGroup24 = (new int[] {
            0x7f04037e
        });
        // Seven entries. 0x7f04004c at index 0 recurs at index 1 of attrGroup95.
        attrGroup25 = (new int[] {
            0x7f04004c, 0x7f040056, 0x7f040058, 0x7f0401ff, 0x7f0402ea, 0x7f04032a, 0x7f0404a3
        });
        // Nine consecutive values, 0x7f0400ce to 0x7f0400d6, so entry i equals 0x7f0400ce + i. The
        // next value, 0x7f0400d7, opens attrGroup94.
        attrGroup26 = (new int[] {
            0x7f0400ce, 0x7f0400cf, 0x7f0400d0, 0x7f0400d1, 0x7f0400d2, 0x7f0400d3, 0x7f0400d4, 0x7f0400d5, 
            0x7f0400d6
        });
        // Nine entries with a single 0x0101 value at the front. The trailing 0x7f04047d also
        // appears in attrGroup156.
        attrGroup27 = (new int[] {
            0x1010139, 0x7f0401f3, 0x7f040222, 0x7f0402f6, 0x7f0403a2, 0x7f0403a4, 0x7f04047d, 0x7f040480, 
            0x7f040482
        });
        // Three consecutive values, 0x7f04006a to 0x7f04006c.
        attrGroup28 = (new int[] {
            0x7f04006a, 0x7f04006b, 0x7f04006c
        });
        // Eleven entries. Its last three, 0x7f040336, 0x7f040338 and 0x7f040339, are also in
        // attrGroup31 and attrGroup80, which both add 0x7f04033c after them.
        attrGroup29 = (new int[] {
            0x7f040054, 0x7f04018c, 0x7f0401b4, 0x7f0401b5, 0x7f0401b6, 0x7f0401b7, 0x7f0401b8, 0x7f0401f6, 
            0x7f040336, 0x7f040338, 0x7f040339
        });
        attrGroup30 = (new int[] {
            0x7f04022e
        });
        // 18 entries in two rows of eight and one of two. It lists 0x7f040063, 0x7f040064 and
        // 0x7f040065, then jumps to 0x7f040067; the skipped 0x7f040066 is the lone entry of
        // attrGroup150.
        attrGroup31 = (new int[] {
            0x101011f, 0x1010440, 0x7f040054, 0x7f040061, 0x7f040062, 0x7f040063, 0x7f040064, 0x7f040065, 
            0x7f040067, 0x7f040068, 0x7f040069, 0x7f0401e6, 0x7f040336, 0x7f040338, 0x7f040339, 0x7f04033c, 
            0x7f04039c, 0x7f04039f
        });
        attrGroup32 = (new int[] {
            0x7f040030
        });
        attrGroup33 = (new int[] {
            0x7f04036e, 0x7f0403a1
        });
        // 13 entries. Of the run 0x7f040136 to 0x7f04013c it holds five and skips 0x7f040138 and
        // 0x7f04013b, while attrGroup153 holds all seven.
        attrGroup34 = (new int[] {
            0x101013f, 0x1010140, 0x7f040098, 0x7f040099, 0x7f04009a, 0x7f04009c, 0x7f04009d, 0x7f04009e, 
            0x7f040136, 0x7f040137, 0x7f040139, 0x7f04013a, 0x7f04013c
        });
        // Ten consecutive values, 0x7f0400a0 through 0x7f0400a9, one for each index from 0 to 9.
        attrGroup35 = (new int[] {
            0x7f0400a0, 0x7f0400a1, 0x7f0400a2, 0x7f0400a3, 0x7f0400a4, 0x7f0400a5, 0x7f0400a6, 0x7f0400a7, 
            0x7f0400a8, 0x7f0400a9
        });
        attrGroup36 = (new int[] {
            0x1010108, 0x7f0400ad, 0x7f0400ae, 0x7f0400af
        });
        // 42 entries: seven 0x0101 values, then 35 beginning with 0x7f. The pair 0x7f04039c,
        // 0x7f04039f sits at indexes 37 and 38, matching what attrGroup107 lists alone, and three
        // more values follow it.
        attrGroup37 = (new int[] {
            0x1010034, 0x1010095, 0x1010098, 0x10100ab, 0x101011f, 0x101014f, 0x10101e5, 0x7f0400b3, 
            0x7f0400b4, 0x7f0400b7, 0x7f0400b8, 0x7f0400ba, 0x7f0400bb, 0x7f0400bc, 0x7f0400be, 0x7f0400bf, 
            0x7f0400c0, 0x7f0400c1, 0x7f0400c2, 0x7f0400c3, 0x7f0400c4, 0x7f0400c9, 0x7f0400ca, 0x7f0400cb, 
            0x7f0400cd, 0x7f0400e6, 0x7f0400e7, 0x7f0400e8, 0x7f0400e9, 0x7f0400ea, 0x7f0400eb, 0x7f0400ec, 
            0x7f040199, 0x7f0401f4, 0x7f04020e, 0x7f040212, 0x7f040381, 0x7f04039c, 0x7f04039f, 0x7f0403a7, 
            0x7f040440, 0x7f040449
        });
        // Seven entries. 0x7f040399 and 0x7f0403b9 are shared with attrGroup100, whose first
        // member, 0x7f0400b1, sits just below this array's first, 0x7f0400b2.
        attrGroup38 = (new int[] {
            0x7f0400b2, 0x7f0400c5, 0x7f0400c6, 0x7f0400c7, 0x7f040399, 0x7f0403b8, 0x7f0403b9
        });
        attrGroup39 = (new int[] {
            0x7f040223, 0x7f040225, 0x7f040226
        });
        // Two entries, 0x7f0400e2 and 0x7f0400e5. The values between them are split: 0x7f0400e3
        // opens attrGroup41 and 0x7f0400e4 opens attrGroup110.
        attrGroup40 = (new int[] {
            0x7f0400e2, 0x7f0400e5
        });
        // Three entries. 0x7f0402d4 sits at index 1 here and is also the whole of attrGroup143,
        // where it is at index 0.
        attrGroup41 = (new int[] {
            0x7f0400e3, 0x7f0402d4, 0x7f04039a
        });
        // 18 entries, ending with 0x7f040464, 0x7f040466, 0x7f040467 and 0x7f040471. 0x7f040464
        // also appears in attrGroup1 and attrGroup179.
        attrGroup42 = (new int[] {
            0x7f0400f1, 0x7f0400f2, 0x7f04013d, 0x7f0401ab, 0x7f0401ac, 0x7f0401ad, 0x7f0401ae, 0x7f0401af, 
            0x7f0401b0, 0x7f0401b1, 0x7f0402ed, 0x7f040389, 0x7f04038b, 0x7f0403e5, 0x7f040464, 0x7f040466, 
            0x7f040467, 0x7f040471
        });
        attrGroup43 = (new int[] {
            0x7f040259, 0x7f04025a
        });
        // Five entries. 0x10101a5 at index 0 also opens attrGroup77, and 0x101031f at index 1 is
        // among the opening values shared by attrGroup46 and attrGroup50.
        attrGroup44 = (new int[] {
            0x10101a5, 0x101031f, 0x1010647, 0x7f040031, 0x7f040247
        });
        // Four entries. 0x7f04008f at index 2 also opens attrGroup104 and attrGroup106.
        attrGroup45 = (new int[] {
            0x1010107, 0x7f040088, 0x7f04008f, 0x7f040090
        });
        // The first 34 entries match attrGroup50 position for position: 27 values beginning with
        // 0x0101, then 0x7f040036 through 0x7f04012b. At index 34 this array has 0x7f04012c and
        // attrGroup50 has 0x7f04017a, so from there on the same index gives different values in
        // the two.
        attrGroup46 = (new int[] {
            0x10100c4, 0x10100d0, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 
            0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x101031f, 0x1010320, 0x1010321, 
            0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103b5, 
            0x10103b6, 0x10103fa, 0x1010440, 0x7f040036, 0x7f040037, 0x7f04005c, 0x7f04005d, 0x7f04005e, 
            0x7f0400aa, 0x7f04012b, 0x7f04012c, 0x7f04017a, 0x7f0401c4, 0x7f0401c5, 0x7f0401c6, 0x7f0401c7, 
            0x7f0401c8, 0x7f0401c9, 0x7f0401ca, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401cf, 
            0x7f0401d0, 0x7f0401d2, 0x7f0401d3, 0x7f0401d4, 0x7f0401d5, 0x7f0401d6, 0x7f04025b, 0x7f04025c, 
            0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264, 
            0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026c, 
            0x7f04026d, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273, 0x7f040274, 
            0x7f040275, 0x7f040276, 0x7f040277, 0x7f040278, 0x7f040279, 0x7f04027a, 0x7f04027b, 0x7f04027c, 
            0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 0x7f040282, 0x7f040283, 0x7f040284, 
            0x7f040285, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f04028a, 0x7f04028b, 0x7f04028c, 0x7f04028d, 
            0x7f04028e, 0x7f04028f, 0x7f040290, 0x7f040291, 0x7f040292, 0x7f040296, 0x7f0402a2, 0x7f040317, 
            0x7f040318, 0x7f040345, 0x7f04034e, 0x7f040357, 0x7f040369, 0x7f04036a, 0x7f04036b, 0x7f040485, 
            0x7f040487, 0x7f040489, 0x7f0404a9
        });
        // Like attrGroup46 it opens with 0x10100c4, but it diverges at once, with 0x10100d5 at
        // index 1 against 0x10100d0. The two share many values without sharing positions. Its
        // 0x7f040128 is also the lone entry of attrGroup189.
        attrGroup47 = (new int[] {
            0x10100c4, 0x10100d5, 0x10100d6, 0x10100d7, 0x10100d8, 0x10100d9, 0x10100dc, 0x10100f4, 
            0x10100f5, 0x10100f6, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x101011f, 0x1010120, 
            0x101013f, 0x1010140, 0x10103b3, 0x10103b4, 0x10103b5, 0x10103b6, 0x1010440, 0x101053b, 
            0x101053c, 0x7f04005c, 0x7f04005d, 0x7f04005e, 0x7f0400aa, 0x7f0400da, 0x7f0400db, 0x7f0400dc, 
            0x7f0400dd, 0x7f0400de, 0x7f040128, 0x7f04012b, 0x7f04012c, 0x7f0401c4, 0x7f0401c5, 0x7f0401c6, 
            0x7f0401c7, 0x7f0401c8, 0x7f0401c9, 0x7f0401ca, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 
            0x7f0401cf, 0x7f0401d0, 0x7f0401d2, 0x7f0401d3, 0x7f0401d4, 0x7f0401d5, 0x7f0401d6, 0x7f040252, 
            0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 
            0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a, 
            0x7f04026b, 0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 
            0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f040278, 0x7f040279, 0x7f04027a, 
            0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 0x7f040282, 
            0x7f040283, 0x7f040284, 0x7f040285, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f04028a, 0x7f04028b, 
            0x7f04028c, 0x7f04028d, 0x7f04028e, 0x7f04028f, 0x7f040290, 0x7f040291, 0x7f040292, 0x7f040296, 
            0x7f04029e, 0x7f0402a2
        });
        // Four consecutive values, 0x7f040374 through 0x7f040377.
        attrGroup48 = (new int[] {
            0x7f040374, 0x7f040375, 0x7f040376, 0x7f040377
        });
        attrGroup49 = (new int[] {
            0x7f04012e, 0x7f040353
        });
        // Leaves out values that attrGroup46 has, such as 0x7f04012c and 0x7f04025e, and adds
        // 0x7f040319, which attrGroup46 lacks. The two cannot be swapped for each other even
        // though their opening 34 entries agree.
        attrGroup50 = (new int[] {
            0x10100c4, 0x10100d0, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 
            0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x101031f, 0x1010320, 0x1010321, 
            0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103b5, 
            0x10103b6, 0x10103fa, 0x1010440, 0x7f040036, 0x7f040037, 0x7f04005c, 0x7f04005d, 0x7f04005e, 
            0x7f0400aa, 0x7f04012b, 0x7f04017a, 0x7f0401c4, 0x7f0401c5, 0x7f0401c6, 0x7f0401c7, 0x7f0401c8, 
            0x7f0401c9, 0x7f0401ca, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401cf, 0x7f0401d0, 
            0x7f0401d2, 0x7f0401d3, 0x7f0401d4, 0x7f0401d5, 0x7f0401d6, 0x7f04025b, 0x7f04025c, 0x7f04025d, 
            0x7f040261, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f04026a, 0x7f04026b, 0x7f04026c, 0x7f04026d, 
            0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275, 
            0x7f040278, 0x7f04027d, 0x7f04027e, 0x7f040281, 0x7f040282, 0x7f040283, 0x7f040284, 0x7f040285, 
            0x7f040286, 0x7f040287, 0x7f040288, 0x7f04028a, 0x7f04028b, 0x7f04028c, 0x7f04028d, 0x7f04028e, 
            0x7f04028f, 0x7f040290, 0x7f040291, 0x7f040292, 0x7f040296, 0x7f0402a2, 0x7f040317, 0x7f040318, 
            0x7f040319, 0x7f040345, 0x7f04034e, 0x7f040357, 0x7f040369, 0x7f04036a, 0x7f04036b, 0x7f040485, 
            0x7f040487, 0x7f040489, 0x7f0404a9
        });
        // Opens like attrGroup46 but inserts 0x10101b5 and 0x10101b6 at indexes 13 and 14, so the
        // entries that follow sit two places further on. For example, 0x101031f is at index 15
        // here and at index 13 in attrGroup46.
        attrGroup51 = (new int[] {
            0x10100c4, 0x10100d0, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 
            0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x10101b5, 0x10101b6, 0x101031f, 
            0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 
            0x1010328, 0x10103b5, 0x10103b6, 0x10103fa, 0x1010440, 0x7f040036, 0x7f040037, 0x7f04005c, 
            0x7f04005d, 0x7f04005e, 0x7f0400aa, 0x7f040127, 0x7f04012b, 0x7f04012c, 0x7f04016d, 0x7f04017a, 
            0x7f0401c4, 0x7f0401c5, 0x7f0401c6, 0x7f0401c7, 0x7f0401c8, 0x7f0401c9, 0x7f0401ca, 0x7f0401cb, 
            0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401cf, 0x7f0401d0, 0x7f0401d2, 0x7f0401d3, 0x7f0401d4, 
            0x7f0401d5, 0x7f0401d6, 0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260, 
            0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 
            0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026c, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 
            0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f040278, 0x7f040279, 
            0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 
            0x7f040282, 0x7f040283, 0x7f040285, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f04028a, 0x7f04028b, 
            0x7f04028c, 0x7f04028d, 0x7f04028e, 0x7f04028f, 0x7f040290, 0x7f040291, 0x7f040292, 0x7f040296, 
            0x7f0402a2, 0x7f040317, 0x7f040318, 0x7f040345, 0x7f04034e, 0x7f040357, 0x7f04036b, 0x7f040487, 
            0x7f040489
        });
        attrGroup52 = (new int[] {
            0x7f0401ec
        });
        attrGroup53 = (new int[] {
            0x7f040246, 0x7f0403e3
        });
        // Seven entries. It jumps from 0x7f040256 to 0x7f040258, and the skipped 0x7f040257 opens
        // attrGroup137.
        attrGroup54 = (new int[] {
            0x10100b3, 0x7f040255, 0x7f040256, 0x7f040258, 0x7f040289, 0x7f040294, 0x7f040295
        });
        // Eleven entries. The run 0x7f040156 to 0x7f04015f skips 0x7f04015c, which sits at index 9
        // of attrGroup1.
        attrGroup55 = (new int[] {
            0x7f040040, 0x7f040156, 0x7f040157, 0x7f040158, 0x7f040159, 0x7f04015a, 0x7f04015b, 0x7f04015d, 
            0x7f04015e, 0x7f04015f, 0x7f0402f3
        });
        attrGroup56 = (new int[] {
            0x7f0403b4
        });
        attrGroup57 = (new int[] {
            0x7f04021f
        });
        // 14 entries, and every one also appears in attrGroup138 and attrGroup167. attrGroup138 is
        // this list with nine more values mixed in.
        attrGroup58 = (new int[] {
            0x7f04002a, 0x7f04002b, 0x7f04005a, 0x7f04005b, 0x7f040082, 0x7f040354, 0x7f040355, 0x7f04038c, 
            0x7f04038d, 0x7f04038e, 0x7f04038f, 0x7f040390, 0x7f04047b, 0x7f04049a
        });
        // A one-entry array with the same content as attrGroup75 and as the first entry of
        // attrGroup8, attrGroup73, attrGroup74 and attrGroup124, yet a distinct object from each.
        attrGroup59 = (new int[] {
            0x1010003
        });
        attrGroup60 = (new int[] {
            0x7f04003e, 0x7f04003f, 0x7f040059, 0x7f0400f4, 0x7f04017f, 0x7f0401e5, 0x7f0403c2, 0x7f040450
        });
        // Single entry 0x7f04018c, a value that recurs in many arrays here, for example at index
        // 12 of attrGroup1 and index 3 of attrGroup15.
        attrGroup61 = (new int[] {
            0x7f04018c
        });
        attrGroup62 = (new int[] {
            0x1010034, 0x1010098, 0x101014f, 0x1010153, 0x7f0401a8
        });
        attrGroup63 = (new int[] {
            0x7f0400f0, 0x7f04018c, 0x7f0401b2, 0x7f0401f4, 0x7f0403a7, 0x7f0403b5
        });
        // Two entries; attrGroup68 holds only the first of them, 0x7f04005f.
        attrGroup64 = (new int[] {
            0x7f04005f, 0x7f040060
        });
        attrGroup65 = (new int[] {
            0x1010106
        });
        attrGroup66 = (new int[] {
            0x7f04034c, 0x7f04034d
        });
        // 17 entries: two rows of eight, then 0x7f04049d alone. 0x101000e at index 0 also opens
        // attrGroup112, attrGroup156 and attrGroup176, and in attrGroup113 it follows 0x1010002.
        attrGroup67 = (new int[] {
            0x101000e, 0x7f040054, 0x7f040055, 0x7f040070, 0x7f04018c, 0x7f040199, 0x7f0401b9, 0x7f0401ba, 
            0x7f0401f4, 0x7f040200, 0x7f0402ec, 0x7f040365, 0x7f040381, 0x7f04039c, 0x7f04039f, 0x7f0403a7, 
            0x7f04049d
        });
        attrGroup68 = (new int[] {
            0x7f04005f
        });
        attrGroup69 = (new int[] {
            0x7f04023c, 0x7f0402a7
        });
        // Seven consecutive values, 0x7f0401d9 to 0x7f0401df.
        attrGroup70 = (new int[] {
            0x7f0401d9, 0x7f0401da, 0x7f0401db, 0x7f0401dc, 0x7f0401dd, 0x7f0401de, 0x7f0401df
        });
        // Ten entries ending at 0x7f04048e. The next three values, 0x7f04048f to 0x7f040491, make
        // up attrGroup190.
        attrGroup71 = (new int[] {
            0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f0401d7, 0x7f0401e0, 0x7f0401e1, 
            0x7f0401e2, 0x7f04048e
        });
        attrGroup72 = (new int[] {
            0x1010109, 0x1010200, 0x7f0401e3
        });
        // Three entries. attrGroup74 is this list without its middle 0x10100d0, so 0x10100d1 sits
        // at index 2 here but at index 1 there.
        attrGroup73 = (new int[] {
            0x1010003, 0x10100d0, 0x10100d1
        });
        attrGroup74 = (new int[] {
            0x1010003, 0x10100d1
        });
        // Same single value as attrGroup59, but the two fields hold separate arrays, so an == test
        // between them is false.
        attrGroup75 = (new int[] {
            0x1010003
        });
        // Twelve entries, every one beginning with 0x0101.
        attrGroup76 = (new int[] {
            0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b, 
            0x1010510, 0x1010511, 0x1010512, 0x1010513
        });
        attrGroup77 = (new int[] {
            0x10101a5, 0x1010514
        });
        // Twelve consecutive values, 0x7f040201 through 0x7f04020c. The following value,
        // 0x7f04020d, appears in attrGroup1, attrGroup99 and attrGroup134 instead.
        attrGroup78 = (new int[] {
            0x7f040201, 0x7f040202, 0x7f040203, 0x7f040204, 0x7f040205, 0x7f040206, 0x7f040207, 0x7f040208, 
            0x7f040209, 0x7f04020a, 0x7f04020b, 0x7f04020c
        });
        attrGroup79 = (new int[] {
            0x7f040033, 0x7f04006d, 0x7f040081, 0x7f04013e, 0x7f040153, 0x7f04021b, 0x7f04021c, 0x7f04021d, 
            0x7f04021e, 0x7f040334, 0x7f040383, 0x7f040384, 0x7f040386, 0x7f0404ab
        });
        // Four entries. Together with attrGroup145 (0x7f040335, 0x7f04033b) and attrGroup184
        // (0x7f040337, 0x7f04033a), it splits the values 0x7f040335 to 0x7f04033c across three
        // arrays, with no value used twice.
        attrGroup80 = (new int[] {
            0x7f040336, 0x7f040338, 0x7f040339, 0x7f04033c
        });
        // 19 entries. It holds all nine values 0x1010320 to 0x1010328 after 0x101031f, whereas
        // attrGroup82 and attrGroup87 skip 0x1010320 and 0x1010321, so from index 1 onward the
        // positions differ between them.
        attrGroup81 = (new int[] {
            0x101031f, 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 
            0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f040155, 0x7f0401e4, 0x7f040317, 0x7f040319, 
            0x7f040485, 0x7f040487, 0x7f040489
        });
        // 21 entries whose first 16 match attrGroup87 exactly. The last five run 0x7f0404ad to
        // 0x7f0404b1 here and 0x7f0404ac to 0x7f0404b0 there, so 0x7f0404ad is at index 16 here
        // and at index 17 in attrGroup87.
        attrGroup82 = (new int[] {
            0x101031f, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 
            0x10103fa, 0x1010440, 0x7f040155, 0x7f0401e4, 0x7f040317, 0x7f040319, 0x7f040487, 0x7f040489, 
            0x7f0404ad, 0x7f0404ae, 0x7f0404af, 0x7f0404b0, 0x7f0404b1
        });
        // Three empty arrays in a row, each created separately. Like attrGroup4 they have length
        // 0, so any indexed read throws.
        attrGroup83 = new int[0];
        attrGroup84 = new int[0];
        attrGroup85 = new int[0];
        // Twelve entries. 0x7f040155 and 0x7f0401e4 at its start also appear in attrGroup81,
        // attrGroup82 and attrGroup87.
        attrGroup86 = (new int[] {
            0x7f040155, 0x7f04017a, 0x7f0401e4, 0x7f040244, 0x7f040319, 0x7f040345, 0x7f040347, 0x7f040348, 
            0x7f040349, 0x7f04034a, 0x7f0403bc, 0x7f040487
        });
        attrGroup87 = (new int[] {
            0x101031f, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 
            0x10103fa, 0x1010440, 0x7f040155, 0x7f0401e4, 0x7f040317, 0x7f040319, 0x7f040487, 0x7f040489, 
            0x7f0404ac, 0x7f0404ad, 0x7f0404ae, 0x7f0404af, 0x7f0404b0
        });
        // 13 entries. It takes 0x7f04032c, 0x7f04032e and 0x7f04032f, while 0x7f04032d and
        // 0x7f040330 form attrGroup118.
        attrGroup88 = (new int[] {
            0x7f0401e4, 0x7f040319, 0x7f04031a, 0x7f04031b, 0x7f04032c, 0x7f04032e, 0x7f04032f, 0x7f04048b, 
            0x7f04048c, 0x7f04048d, 0x7f0404a6, 0x7f0404a7, 0x7f0404a8
        });
        // Opens with nine 0x0101 values from 0x10100c4 to 0x10103b6. It then carries the long
        // 0x7f04025b to 0x7f040296 stretch that attrGroup46 and attrGroup47 also hold, except that
        // this one skips 0x7f04027d.
        attrGroup89 = (new int[] {
            0x10100c4, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x10103b5, 
            0x10103b6, 0x7f04005c, 0x7f04005d, 0x7f04005e, 0x7f0400aa, 0x7f04012b, 0x7f04012c, 0x7f04025b, 
            0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 
            0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b, 
            0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273, 
            0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f040278, 0x7f040279, 0x7f04027a, 0x7f04027b, 
            0x7f04027c, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 0x7f040282, 0x7f040283, 0x7f040284, 
            0x7f040285, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f04028a, 0x7f04028b, 0x7f04028c, 0x7f04028d, 
            0x7f04028e, 0x7f04028f, 0x7f040290, 0x7f040291, 0x7f040292, 0x7f040296, 0x7f0402a2, 0x7f0402eb, 
            0x7f0402ef, 0x7f0402f5, 0x7f0402f9
        });
        attrGroup90 = (new int[] {
            0x10100af, 0x10100c4, 0x1010126, 0x1010127, 0x1010128, 0x7f040173, 0x7f040175, 0x7f0402f0, 
            0x7f0403a5
        });
        attrGroup91 = (new int[] {
            0x10100b3, 0x10100f4, 0x10100f5, 0x1010181
        });
        attrGroup92 = (new int[] {
            0x7f040220, 0x7f040224
        });
        // Two consecutive values, 0x10102ac and 0x10102ad.
        attrGroup93 = (new int[] {
            0x10102ac, 0x10102ad
        });
        // Three entries. 0x7f0400d7 at index 0 comes directly after the last value of attrGroup26.
        attrGroup94 = (new int[] {
            0x7f0400d7, 0x7f040218, 0x7f040219
        });
        // 26 entries in rows of 8, 8, 8 and 2. 0x7f040492 through 0x7f040499 fill indexes 16 to 23
        // as one unbroken run.
        attrGroup95 = (new int[] {
            0x7f040035, 0x7f04004c, 0x7f040091, 0x7f040092, 0x7f040093, 0x7f040094, 0x7f040095, 0x7f040096, 
            0x7f040097, 0x7f04024c, 0x7f04024d, 0x7f04024e, 0x7f04024f, 0x7f0402b8, 0x7f0402bb, 0x7f0402bc, 
            0x7f040492, 0x7f040493, 0x7f040494, 0x7f040495, 0x7f040496, 0x7f040497, 0x7f040498, 0x7f040499, 
            0x7f04049f, 0x7f0404bf
        });
        // Four consecutive values, 0x7f04004d to 0x7f040050.
        attrGroup96 = (new int[] {
            0x7f04004d, 0x7f04004e, 0x7f04004f, 0x7f040050
        });
        // Five consecutive values, 0x7f0402bd to 0x7f0402c1.
        attrGroup97 = (new int[] {
            0x7f0402bd, 0x7f0402be, 0x7f0402bf, 0x7f0402c0, 0x7f0402c1
        });
        // One entry, 0x1010220, which also appears at index 2 of attrGroup151.
        attrGroup98 = (new int[] {
            0x1010220
        });
        // 21 entries. 0x10101b7 to 0x10101ba at indexes 1 to 4 also open attrGroup102 at indexes 0
        // to 3. 0x7f040147 here is the value that attrGroup152 skips.
        attrGroup99 = (new int[] {
            0x10100d4, 0x10101b7, 0x10101b8, 0x10101b9, 0x10101ba, 0x10101e5, 0x7f040054, 0x7f040055, 
            0x7f040147, 0x7f04018c, 0x7f04020d, 0x7f04020f, 0x7f040210, 0x7f040211, 0x7f040213, 0x7f040214, 
            0x7f040381, 0x7f04039c, 0x7f04039f, 0x7f0403e6, 0x7f0403e7
        });
        attrGroup100 = (new int[] {
            0x7f0400b1, 0x7f040399, 0x7f0403b9
        });
        // Ten entries, ending with the consecutive values 0x7f0404bc, 0x7f0404bd and 0x7f0404be.
        attrGroup101 = (new int[] {
            0x101020d, 0x7f040162, 0x7f040163, 0x7f040164, 0x7f040165, 0x7f040327, 0x7f040370, 0x7f0404bc, 
            0x7f0404bd, 0x7f0404be
        });
        attrGroup102 = (new int[] {
            0x10101b7, 0x10101b8, 0x10101b9, 0x10101ba, 0x7f04022c, 0x7f040235, 0x7f040236, 0x7f04023d, 
            0x7f04023e, 0x7f040242
        });
        // Twelve entries; it holds 0x7f0403e0, the value that attrGroup16 skips.
        attrGroup103 = (new int[] {
            0x10101e5, 0x7f04009b, 0x7f0400b3, 0x7f0400b5, 0x7f0400b6, 0x7f0400b7, 0x7f040381, 0x7f04039c, 
            0x7f04039f, 0x7f0403e0, 0x7f0403e6, 0x7f0403e7
        });
        // Holds the same two values as attrGroup106, in the same order, as a separate object.
        // 0x7f04049e on its own also forms attrGroup170.
        attrGroup104 = (new int[] {
            0x7f04008f, 0x7f04049e
        });
        // Fourteen consecutive values, 0x7f0402d9 through 0x7f0402e6, so entry i equals 0x7f0402d9
        // + i for i from 0 to 13.
        attrGroup105 = (new int[] {
            0x7f0402d9, 0x7f0402da, 0x7f0402db, 0x7f0402dc, 0x7f0402dd, 0x7f0402de, 0x7f0402df, 0x7f0402e0, 
            0x7f0402e1, 0x7f0402e2, 0x7f0402e3, 0x7f0402e4, 0x7f0402e5, 0x7f0402e6
        });
        attrGroup106 = (new int[] {
            0x7f04008f, 0x7f04049e
        });
        // Two entries that occur as an adjacent pair in several larger arrays, among them
        // attrGroup31, attrGroup67, attrGroup99, attrGroup103, attrGroup132, attrGroup153 and
        // attrGroup176.
        attrGroup107 = (new int[] {
            0x7f04039c, 0x7f04039f
        });
        // Three entries. attrGroup109 differs only at index 0, where it has 0x1010034 instead of
        // 0x10104b6.
        attrGroup108 = (new int[] {
            0x10104b6, 0x101057f, 0x7f0402a6
        });
        attrGroup109 = (new int[] {
            0x1010034, 0x101057f, 0x7f0402a6
        });
        attrGroup110 = (new int[] {
            0x7f0400e4, 0x7f040245
        });
        attrGroup111 = (new int[] {
            0x7f040321, 0x7f0403eb, 0x7f040465
        });
        // Six entries. attrGroup113 contains the first five but not the last, 0x10101e0, and
        // carries 0x10101e1 to 0x10101e5 instead.
        attrGroup112 = (new int[] {
            0x101000e, 0x10100d0, 0x1010194, 0x10101de, 0x10101df, 0x10101e0
        });
        // 23 entries in two rows of eight and one of seven. 0x1010106 at index 3 is also the lone
        // entry of attrGroup65.
        attrGroup113 = (new int[] {
            0x1010002, 0x101000e, 0x10100d0, 0x1010106, 0x1010194, 0x10101de, 0x10101df, 0x10101e1, 
            0x10101e2, 0x10101e3, 0x10101e4, 0x10101e5, 0x101026f, 0x7f040010, 0x7f040024, 0x7f040026, 
            0x7f040032, 0x7f04012f, 0x7f040213, 0x7f040214, 0x7f04032b, 0x7f0403a3, 0x7f040477
        });
        // Nine entries. 0x10100ae at index 0 is also at index 1 of attrGroup23, and 0x101012c to
        // 0x1010131 fill indexes 1 to 6 without a gap.
        attrGroup114 = (new int[] {
            0x10100ae, 0x101012c, 0x101012d, 0x101012e, 0x101012f, 0x1010130, 0x1010131, 0x7f040364, 
            0x7f0403e8
        });
        // Six consecutive values, 0x7f0402fa to 0x7f0402ff.
        attrGroup115 = (new int[] {
            0x7f0402fa, 0x7f0402fb, 0x7f0402fc, 0x7f0402fd, 0x7f0402fe, 0x7f0402ff
        });
        attrGroup116 = (new int[] {
            0x7f040036, 0x7f040037, 0x7f04017a, 0x7f040316, 0x7f040318, 0x7f040345, 0x7f040369, 0x7f04036a, 
            0x7f04036b, 0x7f040487
        });
        // Eight consecutive values, 0x7f04030c through 0x7f040313.
        attrGroup117 = (new int[] {
            0x7f04030c, 0x7f04030d, 0x7f04030e, 0x7f04030f, 0x7f040310, 0x7f040311, 0x7f040312, 0x7f040313
        });
        attrGroup118 = (new int[] {
            0x7f04032d, 0x7f040330
        });
        // 25 entries: nine 0x0101 values, then sixteen 0x7f values. They fill three rows of eight
        // and a last row that holds only 0x7f04044d.
        attrGroup119 = (new int[] {
            0x1010095, 0x1010096, 0x1010097, 0x1010098, 0x10100af, 0x101014f, 0x1010164, 0x10103ac, 
            0x1010535, 0x7f04006e, 0x7f04006f, 0x7f040387, 0x7f040439, 0x7f04043a, 0x7f04043b, 0x7f04043c, 
            0x7f04043d, 0x7f040445, 0x7f040446, 0x7f040447, 0x7f040448, 0x7f04044a, 0x7f04044b, 0x7f04044c, 
            0x7f04044d
        });
        attrGroup120 = (new int[] {
            0x7f04003b, 0x7f040154, 0x7f040252, 0x7f040300, 0x7f040317, 0x7f0403a8
        });
        attrGroup121 = (new int[] {
            0x7f040166, 0x7f040253
        });
        // Three consecutive values, 0x7f04041f to 0x7f040421.
        attrGroup122 = (new int[] {
            0x7f04041f, 0x7f040420, 0x7f040421
        });
        attrGroup123 = (new int[] {
            0x10100d0, 0x7f04016e, 0x7f04019a, 0x7f0401a6, 0x7f040250, 0x7f040358, 0x7f040359, 0x7f04035a, 
            0x7f04035b, 0x7f04035c, 0x7f04037f
        });
        // Four entries. 0x1010003 at index 0 is shared with attrGroup8, attrGroup59, attrGroup73,
        // attrGroup74 and attrGroup75.
        attrGroup124 = (new int[] {
            0x1010003, 0x10101ed, 0x7f04003d, 0x7f040329
        });
        attrGroup125 = (new int[] {
            0x10104ee, 0x7f040002, 0x7f0402f4, 0x7f04049c
        });
        // attrGroup126 through attrGroup129 are one-element arrays. For each, length is 1 and
        // index 0 is the only valid read.
        attrGroup126 = (new int[] {
            0x7f0403d2
        });
        attrGroup127 = (new int[] {
            0x7f04031e
        });
        attrGroup128 = (new int[] {
            0x7f040167
        });
        attrGroup129 = (new int[] {
            0x7f0401e8
        });
        // Eleven entries. attrGroup132 repeats several of them (0x7f04022b, 0x7f040230,
        // 0x7f040231, 0x7f040242, 0x7f0402f1) at other positions.
        attrGroup130 = (new int[] {
            0x7f040054, 0x7f04018c, 0x7f04022b, 0x7f040230, 0x7f040231, 0x7f040234, 0x7f040240, 0x7f040241, 
            0x7f040242, 0x7f04024a, 0x7f0402f1
        });
        // Two entries. 0x7f0401eb also appears in attrGroup132, but 0x7f0402f2 does not; that
        // array holds 0x7f0402f1 instead.
        attrGroup131 = (new int[] {
            0x7f0401eb, 0x7f0402f2
        });
        attrGroup132 = (new int[] {
            0x10100d4, 0x10100dd, 0x101011f, 0x7f04018c, 0x7f0401eb, 0x7f04022b, 0x7f04022d, 0x7f04022f, 
            0x7f040230, 0x7f040231, 0x7f040232, 0x7f040235, 0x7f040236, 0x7f040237, 0x7f040238, 0x7f040239, 
            0x7f04023a, 0x7f04023b, 0x7f04023f, 0x7f040242, 0x7f0402f1, 0x7f04039c, 0x7f04039f
        });
        attrGroup133 = (new int[] {
            0x1010001, 0x10100d0, 0x7f040385
        });
        attrGroup134 = (new int[] {
            0x7f04020d, 0x7f040328
        });
        attrGroup135 = (new int[] {
            0x7f0400e1, 0x7f04041d
        });
        // Nineteen entries, ending in the consecutive values 0x7f040478, 0x7f040479 and
        // 0x7f04047a.
        attrGroup136 = (new int[] {
            0x7f040041, 0x7f040177, 0x7f040178, 0x7f040179, 0x7f0402a5, 0x7f0402e7, 0x7f0402ee, 0x7f04031c, 
            0x7f040325, 0x7f040332, 0x7f040382, 0x7f0403ca, 0x7f0403cb, 0x7f0403cc, 0x7f0403cd, 0x7f0403ce, 
            0x7f040478, 0x7f040479, 0x7f04047a
        });
        attrGroup137 = (new int[] {
            0x7f040257, 0x7f040293, 0x7f040297, 0x7f040298, 0x7f040299, 0x7f04029a, 0x7f04029b, 0x7f04029c, 
            0x7f04029d, 0x7f0402a1
        });
        // 23 entries: all fourteen of attrGroup58 plus nine more, which shifts the shared ones.
        // For example, 0x7f040354 is at index 5 in attrGroup58 but at index 6 here.
        attrGroup138 = (new int[] {
            0x7f04002a, 0x7f04002b, 0x7f04005a, 0x7f04005b, 0x7f040082, 0x7f040140, 0x7f040354, 0x7f040355, 
            0x7f04037d, 0x7f04038c, 0x7f04038d, 0x7f04038e, 0x7f04038f, 0x7f040390, 0x7f0403ac, 0x7f0403ad, 
            0x7f0403ae, 0x7f0403af, 0x7f0403b0, 0x7f0403b2, 0x7f040460, 0x7f04047b, 0x7f04049a
        });
        // 30 entries. attrGroup168 is this list plus 0x7f040039, 0x7f04005a, 0x7f0403b1 and
        // 0x7f0403b3, which brings it to 34.
        attrGroup139 = (new int[] {
            0x7f04002a, 0x7f04002b, 0x7f040049, 0x7f04005b, 0x7f040082, 0x7f040140, 0x7f04016a, 0x7f0401f7, 
            0x7f0401f8, 0x7f040243, 0x7f040354, 0x7f040355, 0x7f040356, 0x7f04037d, 0x7f04037e, 0x7f04038c, 
            0x7f04038d, 0x7f04038e, 0x7f04038f, 0x7f040390, 0x7f0403ab, 0x7f0403b0, 0x7f0403b2, 0x7f0403b6, 
            0x7f0403f3, 0x7f040460, 0x7f04047b, 0x7f04049a, 0x7f0404a0, 0x7f0404a1
        });
        // Three entries. 0x1010176 sits at index 0 here and at index 1 of attrGroup159.
        attrGroup140 = (new int[] {
            0x1010176, 0x10102c9, 0x7f040333
        });
        attrGroup141 = (new int[] {
            0x7f0403d8
        });
        // Five entries, and each of them also occurs in attrGroup46.
        attrGroup142 = (new int[] {
            0x10100dc, 0x101031f, 0x7f04027d, 0x7f040317, 0x7f0404a9
        });
        attrGroup143 = (new int[] {
            0x7f0402d4
        });
        attrGroup144 = (new int[] {
            0x7f0402f7, 0x7f0404a2
        });
        attrGroup145 = (new int[] {
            0x7f040335, 0x7f04033b
        });
        // Twelve entries. 0x7f0401bb through 0x7f0401bf fill indexes 3 to 7 without a gap.
        attrGroup146 = (new int[] {
            0x10100c4, 0x10100eb, 0x10100f1, 0x7f0401bb, 0x7f0401bc, 0x7f0401bd, 0x7f0401be, 0x7f0401bf, 
            0x7f040254, 0x7f040380, 0x7f0403c1, 0x7f0403d0
        });
        attrGroup147 = (new int[] {
            0x7f040228
        });
        // attrGroup148 and attrGroup149 hold the adjacent values 0x7f0403ba and 0x7f0403bb in
        // separate one-element arrays.
        attrGroup148 = (new int[] {
            0x7f0403ba
        });
        attrGroup149 = (new int[] {
            0x7f0403bb
        });
        attrGroup150 = (new int[] {
            0x7f040066
        });
        // 17 entries: two rows of eight, then a final 0x7f0404aa. 0x1010220 at index 2 is the lone
        // value of attrGroup98.
        attrGroup151 = (new int[] {
            0x10100da, 0x101011f, 0x1010220, 0x1010264, 0x7f0400e6, 0x7f040126, 0x7f040168, 0x7f0401e7, 
            0x7f040215, 0x7f040251, 0x7f04036c, 0x7f04036d, 0x7f040391, 0x7f040392, 0x7f0403e9, 0x7f0403f2, 
            0x7f0404aa
        });
        // Ten entries: 0x7f040142 to 0x7f040146, then 0x7f040148 to 0x7f04014c, skipping
        // 0x7f040147. From index 5 onward, entry i is therefore 0x7f040143 + i rather than
        // 0x7f040142 + i.
        attrGroup152 = (new int[] {
            0x7f040142, 0x7f040143, 0x7f040144, 0x7f040145, 0x7f040146, 0x7f040148, 0x7f040149, 0x7f04014a, 
            0x7f04014b, 0x7f04014c
        });
        // Eleven entries. The full run 0x7f040136 to 0x7f04013c sits at indexes 0 to 6, followed
        // by 0x7f04039c, 0x7f04039f, 0x7f0403e6 and 0x7f0403e7.
        attrGroup153 = (new int[] {
            0x7f040136, 0x7f040137, 0x7f040138, 0x7f040139, 0x7f04013a, 0x7f04013b, 0x7f04013c, 0x7f04039c, 
            0x7f04039f, 0x7f0403e6, 0x7f0403e7
        });
        // Ten consecutive values, 0x7f0403f4 through 0x7f0403fd.
        attrGroup154 = (new int[] {
            0x7f0403f4, 0x7f0403f5, 0x7f0403f6, 0x7f0403f7, 0x7f0403f8, 0x7f0403f9, 0x7f0403fa, 0x7f0403fb, 
            0x7f0403fc, 0x7f0403fd
        });
        attrGroup155 = (new int[] {
            0x7f04008c, 0x7f040114, 0x7f040388
        });
        // 22 entries. Five 0x0101 values lead, and 0x7f040451 to 0x7f040455 form a gapless run at
        // indexes 9 to 13.
        attrGroup156 = (new int[] {
            0x101000e, 0x1010024, 0x1010146, 0x10102de, 0x10102df, 0x7f0401e9, 0x7f0401ea, 0x7f040248, 
            0x7f040249, 0x7f040451, 0x7f040452, 0x7f040453, 0x7f040454, 0x7f040455, 0x7f040459, 0x7f04045a, 
            0x7f04045b, 0x7f04045f, 0x7f04047d, 0x7f04047e, 0x7f04047f, 0x7f040481
        });
        // Three consecutive values, 0x7f0403be to 0x7f0403c0.
        attrGroup157 = (new int[] {
            0x7f0403be, 0x7f0403bf, 0x7f0403c0
        });
        attrGroup158 = (new int[] {
            0x101011f, 0x7f040025, 0x7f040038, 0x7f040051, 0x7f040054, 0x7f040055, 0x7f04018c, 0x7f0402e8
        });
        attrGroup159 = (new int[] {
            0x10100b2, 0x1010176, 0x101017b, 0x1010262, 0x7f04035f
        });
        attrGroup160 = (new int[] {
            0x7f040366, 0x7f040394, 0x7f040395
        });
        // Seven entries. The last four, 0x7f0403c5 to 0x7f0403c8, also close attrGroup162; they
        // sit at indexes 3 to 6 here and at 1 to 4 there.
        attrGroup161 = (new int[] {
            0x7f0400df, 0x7f0401c0, 0x7f0401c1, 0x7f0403c5, 0x7f0403c6, 0x7f0403c7, 0x7f0403c8
        });
        attrGroup162 = (new int[] {
            0x7f04034f, 0x7f0403c5, 0x7f0403c6, 0x7f0403c7, 0x7f0403c8
        });
        // Two entries. 0x7f04012d at index 1 is at index 0 of attrGroup183.
        attrGroup163 = (new int[] {
            0x10100d0, 0x7f04012d
        });
        // Same content as attrGroup12, built as its own array.
        attrGroup164 = (new int[] {
            0x101011c, 0x1010194, 0x1010195, 0x1010196, 0x101030c, 0x101030d
        });
        attrGroup165 = (new int[] {
            0x1010199
        });
        attrGroup166 = (new int[] {
            0x7f040169
        });
        // 26 entries: attrGroup138 plus 0x7f040039, 0x7f0403b1 and 0x7f0403b3. The insertion at
        // index 2 moves every later entry, so 0x7f040354 lands at index 7 here against index 6
        // there.
        attrGroup167 = (new int[] {
            0x7f04002a, 0x7f04002b, 0x7f040039, 0x7f04005a, 0x7f04005b, 0x7f040082, 0x7f040140, 0x7f040354, 
            0x7f040355, 0x7f04037d, 0x7f04038c, 0x7f04038d, 0x7f04038e, 0x7f04038f, 0x7f040390, 0x7f0403ac, 
            0x7f0403ad, 0x7f0403ae, 0x7f0403af, 0x7f0403b0, 0x7f0403b1, 0x7f0403b2, 0x7f0403b3, 0x7f040460, 
            0x7f04047b, 0x7f04049a
        });
        // 34 entries, four more than attrGroup139, whose values it contains in the same relative
        // order.
        attrGroup168 = (new int[] {
            0x7f04002a, 0x7f04002b, 0x7f040039, 0x7f040049, 0x7f04005a, 0x7f04005b, 0x7f040082, 0x7f040140, 
            0x7f04016a, 0x7f0401f7, 0x7f0401f8, 0x7f040243, 0x7f040354, 0x7f040355, 0x7f040356, 0x7f04037d, 
            0x7f04037e, 0x7f04038c, 0x7f04038d, 0x7f04038e, 0x7f04038f, 0x7f040390, 0x7f0403ab, 0x7f0403b0, 
            0x7f0403b1, 0x7f0403b2, 0x7f0403b3, 0x7f0403b6, 0x7f0403f3, 0x7f040460, 0x7f04047b, 0x7f04049a, 
            0x7f0404a0, 0x7f0404a1
        });
        // Fourteen entries. 0x1010142 at index 2 is the first entry of attrGroup20.
        attrGroup169 = (new int[] {
            0x1010124, 0x1010125, 0x1010142, 0x7f0403a9, 0x7f0403c9, 0x7f0403fe, 0x7f0403ff, 0x7f040401, 
            0x7f040456, 0x7f040457, 0x7f040458, 0x7f04047c, 0x7f040483, 0x7f040484
        });
        attrGroup170 = (new int[] {
            0x7f04049e
        });
        attrGroup171 = (new int[] {
            0x1010002, 0x10100f2, 0x101014f
        });
        // 26 entries running from 0x7f040402 to 0x7f04041c in steps of one, apart from a single
        // skip over 0x7f040419. Index 22 therefore holds 0x7f040418 and index 23 holds 0x7f04041a.
        attrGroup172 = (new int[] {
            0x7f040402, 0x7f040403, 0x7f040404, 0x7f040405, 0x7f040406, 0x7f040407, 0x7f040408, 0x7f040409, 
            0x7f04040a, 0x7f04040b, 0x7f04040c, 0x7f04040d, 0x7f04040e, 0x7f04040f, 0x7f040410, 0x7f040411, 
            0x7f040412, 0x7f040413, 0x7f040414, 0x7f040415, 0x7f040416, 0x7f040417, 0x7f040418, 0x7f04041a, 
            0x7f04041b, 0x7f04041c
        });
        // Sixteen entries: twelve 0x0101 values followed by four 0x7f values.
        attrGroup173 = (new int[] {
            0x1010095, 0x1010096, 0x1010097, 0x1010098, 0x101009a, 0x101009b, 0x1010161, 0x1010162, 
            0x1010163, 0x1010164, 0x10103ac, 0x1010585, 0x7f0401d8, 0x7f0401e1, 0x7f040422, 0x7f040444
        });
        // Fourteen entries. attrGroup175 holds 0x7f040442, which falls between this array's
        // 0x7f040441 and 0x7f040445.
        attrGroup174 = (new int[] {
            0x1010095, 0x1010096, 0x1010097, 0x101014f, 0x1010161, 0x1010162, 0x1010163, 0x1010164, 
            0x10103ac, 0x7f04006e, 0x7f04006f, 0x7f040441, 0x7f040445, 0x7f040446
        });
        attrGroup175 = (new int[] {
            0x7f040442
        });
        // 65 entries: five 0x0101 values, then 60 beginning with 0x7f. The last row holds
        // 0x7f0403f1 alone.
        attrGroup176 = (new int[] {
            0x101000e, 0x101009a, 0x101011f, 0x101013f, 0x1010150, 0x7f040076, 0x7f040077, 0x7f040078, 
            0x7f040079, 0x7f04007a, 0x7f04007b, 0x7f04007c, 0x7f04007d, 0x7f04007e, 0x7f04007f, 0x7f040080, 
            0x7f04014d, 0x7f04014e, 0x7f04014f, 0x7f040150, 0x7f040151, 0x7f040152, 0x7f040191, 0x7f040192, 
            0x7f040193, 0x7f040194, 0x7f040195, 0x7f040196, 0x7f04019b, 0x7f04019c, 0x7f04019d, 0x7f04019e, 
            0x7f04019f, 0x7f0401a0, 0x7f0401a1, 0x7f0401aa, 0x7f0401ef, 0x7f0401f0, 0x7f0401f1, 0x7f0401f2, 
            0x7f0401f9, 0x7f0401fa, 0x7f0401fb, 0x7f0401fc, 0x7f040340, 0x7f040341, 0x7f040342, 0x7f040343, 
            0x7f040344, 0x7f040350, 0x7f040351, 0x7f040352, 0x7f040361, 0x7f040362, 0x7f040363, 0x7f04039c, 
            0x7f04039f, 0x7f0403d3, 0x7f0403d4, 0x7f0403d5, 0x7f0403d6, 0x7f0403d7, 0x7f0403ef, 0x7f0403f0, 
            0x7f0403f1
        });
        attrGroup177 = (new int[] {
            0x1010034, 0x7f040197, 0x7f040198
        });
        attrGroup178 = (new int[] {
            0x7f0401ee, 0x7f0403a6, 0x7f040463
        });
        // 30 entries. 0x7f040130 to 0x7f040135 at indexes 5 to 10 is the same six-value run that
        // attrGroup1 holds at indexes 3 to 8.
        attrGroup179 = (new int[] {
            0x10100af, 0x1010140, 0x7f040089, 0x7f0400ee, 0x7f0400ef, 0x7f040130, 0x7f040131, 0x7f040132, 
            0x7f040133, 0x7f040134, 0x7f040135, 0x7f0402b9, 0x7f0402ba, 0x7f0402e9, 0x7f0402f1, 0x7f04031f, 
            0x7f040320, 0x7f04035f, 0x7f0403ea, 0x7f0403ec, 0x7f0403ed, 0x7f040464, 0x7f040468, 0x7f040469, 
            0x7f04046a, 0x7f04046b, 0x7f04046c, 0x7f04046d, 0x7f04046e, 0x7f04046f
        });
        attrGroup180 = (new int[] {
            0x1010034, 0x10100d5, 0x10100f6, 0x101013f, 0x1010140, 0x101014f, 0x7f040054
        });
        // Twelve entries: 0x1010320 to 0x1010328, then 0x10103fa, 0x1010440 and 0x7f040485. The
        // first eleven equal indexes 1 to 11 of attrGroup81.
        attrGroup181 = (new int[] {
            0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 
            0x1010328, 0x10103fa, 0x1010440, 0x7f040485
        });
        attrGroup182 = (new int[] {
            0x10100d0, 0x7f040048, 0x7f040129, 0x7f04012a, 0x7f040188, 0x7f040253, 0x7f040314, 0x7f040345, 
            0x7f0403d1, 0x7f040486, 0x7f040488
        });
        attrGroup183 = (new int[] {
            0x7f04012d, 0x7f040379, 0x7f04037a, 0x7f04037b, 0x7f04037c
        });
        // Five entries. 0x10100da at index 1 is at index 0 of attrGroup151.
        attrGroup184 = (new int[] {
            0x1010000, 0x10100da, 0x7f040337, 0x7f04033a, 0x7f04044e
        });
        attrGroup185 = (new int[] {
            0x10100d4, 0x7f040054, 0x7f040055
        });
        // Single entry 0x10100c4, the value at index 0 of attrGroup46, attrGroup47, attrGroup50,
        // attrGroup51 and attrGroup89.
        attrGroup186 = (new int[] {
            0x10100c4
        });
        attrGroup187 = (new int[] {
            0x10100d0, 0x10100f2, 0x10100f3
        });
        // Fifteen entries. 0x7f040000 and 0x7f040001 at indexes 1 and 2 are the lowest 0x7f values
        // listed in this class.
        attrGroup188 = (new int[] {
            0x10100d0, 0x7f040000, 0x7f040001, 0x7f0400e0, 0x7f040188, 0x7f040216, 0x7f040217, 0x7f040314, 
            0x7f040319, 0x7f040331, 0x7f040345, 0x7f04039b, 0x7f040486, 0x7f04049b, 0x7f0404a5
        });
        // Single entry 0x7f040128, a value also present in attrGroup47.
        attrGroup189 = (new int[] {
            0x7f040128
        });
        // The last array assigned; once this statement runs the static block ends and every field
        // holds its array. Its three consecutive values start right after 0x7f04048e, the final
        // entry of attrGroup71.
        attrGroup190 = (new int[] {
            0x7f04048f, 0x7f040490, 0x7f040491
        });
    }
}
