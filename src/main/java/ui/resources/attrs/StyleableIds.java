/*
 * Groups integer attribute resource ids into public static arrays, one array per kind of view:
 * card, slider, text, border, list and layout.
 */
package ui.resources.attrs;

/**
 * Within each array, an element's position is how it is addressed, so reordering or inserting
 * entries shifts the index of every later element.
 */
public final class StyleableIds {
    /*
    * Attribute resource id arrays
    * */
    public static final int[] ATTRS_CARD = new int[]{
            16842927,
            2130968685,
            2130968686,
            2130969218
    };

    public static final int[] ATTRS_SLIDER = new int[]{
            2130969820,
            2130969822,
            2130969833,
            2130969834,
            2130969845,
            2130969846,
            2130969852,
    };

    public static final int[] ATTRS_TEXT = new int[]{
            2130969057,
            2130969058
    };

    /**
     * This array starts with the same id as the card array, so both arrays address that attribute
     * at index 0.
     */
    public static final int[] ATTRS_BORDER = new int[]{
            16842927,
            16843639,
    };

    /**
     * The list ids fill the gaps between the slider ids in the same numeric run, so no id appears
     * in both arrays.
     */
    public static final int[] ATTRS_LIST = new int[]{
            2130969819,
            2130969821,
            2130969823,
            2130969824,
            2130969825,
            2130969826,
            2130969827,
            2130969828,
            2130969829,
            2130969830,
            2130969831,
            2130969832,
            2130969835,
            2130969836,
            2130969837,
            2130969838,
            2130969839,
            2130969840,
            2130969841,
            2130969842,
            2130969843,
            2130969844,
            2130969848,
            2130969849,
            2130969851,
            2130969853,
            2130969854,
    };

    /**
     * The layout array is ordered by ascending value, as every other array here is.
     */
    public static final int[] ATTRS_LAYOUT = new int[]{
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969157,
            2130969166,
            2130969859,
            2130969914,
    };
}
