/*
 * Builds the pinyin item lists that the grids and spelling screens show, from fixed parallel
 * arrays of syllables and drawable ids. Initials, finals and character readings each pair the
 * string at index i with the icon at the same index, so every text array must match its icon array
 * in length and order. Finals are expanded into four tone-marked forms by tones, which picks the
 * vowel to mark and swaps in its character from MARKS. The spelling groups are space-separated
 * rows, one per initial of the matching getSpellings entry, split into lists. Every call builds
 * new lists.
 */
package com.pelvivex.ljkleo.ziti.util;

import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.entity.PinyinModel;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Pinyin data of the grids and the spelling screens. Every syllable named here has its clip
 * assets/pinyin/&lt;syllable&gt;.MP3.
 */
public final class PinyinRepository {
    /**
     * Index i here names the syllable whose icon is INITIAL_ICONS[i], so an insertion must go at
     * the same index in both arrays.
     */
    private static final String[] INITIALS = {"b", "p", "m", "f", "d", "t", "n", "l", "g", "k",
            "h", "j", "q", "x", "zh", "ch", "sh", "r", "z", "c", "s", "y", "w"};
    private static final int[] INITIAL_ICONS = {R.drawable.py_b, R.drawable.py_p, R.drawable.py_m,
            R.drawable.py_f, R.drawable.py_d, R.drawable.py_t, R.drawable.py_n, R.drawable.py_l,
            R.drawable.py_g, R.drawable.py_k, R.drawable.py_h, R.drawable.py_j, R.drawable.py_q,
            R.drawable.py_x, R.drawable.py_zh, R.drawable.py_ch, R.drawable.py_sh, R.drawable.py_r,
            R.drawable.py_z, R.drawable.py_c, R.drawable.py_s, R.drawable.py_y, R.drawable.py_w};
    /**
     * Finals spell ü directly while the icon names use v, as in py_v and py_ve; FINAL_ICONS keeps
     * this order.
     */
    private static final String[] FINALS = {"a", "o", "e", "i", "u", "ü", "ai", "ei", "ui", "ao",
            "ou", "iu", "ie", "üe", "er", "an", "en", "in", "un", "ün", "ang", "eng", "ing", "ong"};
    private static final int[] FINAL_ICONS = {R.drawable.py_a, R.drawable.py_o, R.drawable.py_e,
            R.drawable.py_i, R.drawable.py_u, R.drawable.py_v, R.drawable.py_ai, R.drawable.py_ei,
            R.drawable.py_ui, R.drawable.py_ao, R.drawable.py_ou, R.drawable.py_iu, R.drawable.py_ie,
            R.drawable.py_ve, R.drawable.py_er, R.drawable.py_an, R.drawable.py_en, R.drawable.py_in,
            R.drawable.py_un, R.drawable.py_vn, R.drawable.py_ang, R.drawable.py_eng,
            R.drawable.py_ing, R.drawable.py_ong};
    /** 人 口 手 大 小 山 水 日 月 火 */
    private static final String[] READINGS = {"rén", "kǒu", "shǒu", "dà", "xiǎo", "shān", "shuǐ",
            "rì", "yuè", "huǒ"};
    /**
     * One icon per reading, in the order of READINGS.
     */
    private static final int[] READING_ICONS = {R.drawable.hz_ren, R.drawable.hz_kou,
            R.drawable.hz_shou, R.drawable.hz_da, R.drawable.hz_xiao, R.drawable.hz_shan,
            R.drawable.hz_shui, R.drawable.hz_ri, R.drawable.hz_yue, R.drawable.hz_huo};
    /**
     * VOWELS and MARKS are parallel: the vowel at index k has its four tone-marked forms, first to
     * fourth tone, in MARKS[k], so ü maps to ǖǘǚǜ.
     */
    private static final String VOWELS = "aoeiuü";
    private static final String[] MARKS = {"āáǎà", "ōóǒò", "ēéěè", "īíǐì", "ūúǔù", "ǖǘǚǜ"};

    /**
     * Each row holds the syllables of one initial, in the order getSpellings lists them (b, p, m,
     * f); group splits on single spaces, so a doubled space would add an empty item.
     */
    private static final String[] B_GROUP = {
            "ba bo bi bu bai bei bao ban ben bin bang beng bing bie biao bian",
            "pa po pi pu pai pei pao pou pan pen pin pang peng ping pie piao pian",
            "ma mo me mi mu mai mei mao mou man men min mang meng ming mie miao miu mian",
            "fa fo fu fei fou fan fen fang feng"};
    private static final String[] D_GROUP = {
            "da de di du dai dei dao dou dan dang deng ding dong die diao diu dian duo dui duan dun",
            "ta te ti tu tai tao tou tan tang teng ting tong tie tiao tian tuo tui tuan tun",
            "na ne ni nu nü nai nei nao nan nen nin nang neng ning nong nie nüe niao niu nian niang nuo nuan",
            "la le li lu lü lai lei lao lou lan lang leng lin ling long lie lüe liao liu lian liang luo lun luan"};
    private static final String[] G_GROUP = {
            "ga ge gu gai gei gao gou gan gen gang geng gong gua guo guai gui guan gun guang",
            "ka ke ku kai kao kou kan ken kang keng kong kua kuo kuai kui kuan kun kuang",
            "ha he hu hai hei hao hou han hen hang heng hong hua huo huai hui huan hun huang"};
    private static final String[] J_GROUP = {
            "ji ju jia jie jiao jiu jian jin jiang jing jiong jue juan jun",
            "qi qu qia qie qiao qiu qian qin qiang qing qiong que quan qun",
            "xi xu xia xie xiao xiu xian xin xiang xing xiong xue xuan xun"};
    private static final String[] R_GROUP = {
            "re ri ru rao rou ran ren rang reng rong ruo rui ruan run",
            "zha zhe zhi zhu zhai zhao zhou zhan zhen zhang zheng zhong zhua zhuo zhui zhuan zhun zhuang",
            "cha che chi chu chai chao chou chan chen chang cheng chong chuo chui chuan chun chuang",
            "sha she shi shu shai shei shao shou shan shen shang sheng shua shuo shuai shui shuan shun shuang"};
    private static final String[] Z_GROUP = {
            "za ze zi zu zai zei zao zou zan zen zang zeng zong zuo zui zuan zun",
            "ca ce ci cu cai cao cou can cen cang ceng cong cuo cui cuan cun",
            "sa se si su sai sao sou san sen sang seng song suo sui suan sun"};
    private static final String[] YW_GROUP = {
            "ya ye yi yu yao you yan yin yang ying yong yue yuan yun",
            "wa wo wu wai wei wan wen wang weng"};

    private PinyinRepository() {
    }

    /** The 23 initials, each item its own syllable. */
    public static ArrayList<PinyinModel> getDefaultModels() {
        ArrayList<PinyinModel> list = new ArrayList<>();
        // Both arrays are read with the length of INITIALS, so an icon array shorter than it would
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < INITIALS.length; i++) {
            list.add(new PinyinModel(INITIALS[i], INITIAL_ICONS[i]));
        }
        return list;
    }

    /** The 24 finals, each item its four tones, e.g. "āi,ái,ǎi,ài". */
    public static ArrayList<PinyinModel> getFinals() {
        ArrayList<PinyinModel> list = new ArrayList<>();
        for (int i = 0; i < FINALS.length; i++) {
            list.add(new PinyinModel(tones(FINALS[i]), FINAL_ICONS[i]));
        }
        return list;
    }

    /**
     * Readings are already tone-marked, so unlike finals they go in unchanged.
     */
    public static ArrayList<PinyinModel> getCharacterReadings() {
        ArrayList<PinyinModel> list = new ArrayList<>();
        for (int i = 0; i < READINGS.length; i++) {
            list.add(new PinyinModel(READINGS[i], READING_ICONS[i]));
        }
        return list;
    }

    /**
     * Each entry names the initials of one group method, in row order: "b p m f" matches
     * getBGroup, on through "y w" for getDefaultGroup.
     */
    public static ArrayList<String> getSpellings() {
        return new ArrayList<>(Arrays.asList("b p m f", "d t n l", "g k h", "j q x", "r zh ch sh",
                "z c s", "y w"));
    }

    public static ArrayList<ArrayList<String>> getBGroup() {
        return group(B_GROUP);
    }

    public static ArrayList<ArrayList<String>> getDGroup() {
        return group(D_GROUP);
    }

    public static ArrayList<ArrayList<String>> getGGroup() {
        return group(G_GROUP);
    }

    public static ArrayList<ArrayList<String>> getJGroup() {
        return group(J_GROUP);
    }

    public static ArrayList<ArrayList<String>> getRGroup() {
        return group(R_GROUP);
    }

    public static ArrayList<ArrayList<String>> getZGroup() {
        return group(Z_GROUP);
    }

    /** The "y w" entry. */
    public static ArrayList<ArrayList<String>> getDefaultGroup() {
        return group(YW_GROUP);
    }

    /**
     * Each row becomes its own resizable ArrayList copy, so the outer list has one entry per
     * initial, and callers may change the inner lists without touching the arrays.
     */
    private static ArrayList<ArrayList<String>> group(String[] rows) {
        ArrayList<ArrayList<String>> groups = new ArrayList<>();
        for (String row : rows) {
            groups.add(new ArrayList<>(Arrays.asList(row.split(" "))));
        }
        return groups;
    }

    /**
     * The four tones of a final, comma-separated. The mark goes on a, else e, else o, else the
     * last vowel (iu gives iū, ui gives uī).
     */
    private static String tones(String fin) {
        int at = fin.indexOf('a');
        // Each later search runs only while no earlier letter was found; for "üe" there is no a,
        // so e at index 1 is chosen and the result is "üē,üé,üě,üè".
        if (at < 0) at = fin.indexOf('e');
        if (at < 0) at = fin.indexOf('o');
        // The backward scan runs only when a, e and o are all absent; for "ün" it passes n and
        // stops at ü, giving "ǖn". Every entry of FINALS has a vowel, so at is set before use; a
        // final with none would make charAt(-1) throw.
        for (int i = fin.length() - 1; at < 0 && i >= 0; i--) {
            if (VOWELS.indexOf(fin.charAt(i)) >= 0) at = i;
        }
        // The marked vowel selects its row of MARKS; "er" marks the e, giving "ēr,ér,ěr,èr".
        String marks = MARKS[VOWELS.indexOf(fin.charAt(at))];
        StringBuilder sb = new StringBuilder();
        for (int t = 0; t < 4; t++) {
            if (t > 0) sb.append(',');
            // Copies the text before and after the marked spot around the t-th marked vowel, so
            // only one character changes; for "ang" with t = 2 this gives "ǎng".
            sb.append(fin, 0, at).append(marks.charAt(t)).append(fin, at + 1, fin.length());
        }
        return sb.toString();
    }
}
