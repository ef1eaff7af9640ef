package com.pelvivex.ljkleo.ziti.util;

import com.google.gson.Gson;
import com.pelvivex.ljkleo.ziti.App;
import com.pelvivex.ljkleo.ziti.entity.NurseryRhymeModel;

import java.util.ArrayList;
import java.util.Arrays;

public final class ThisUtils {
    private ThisUtils() {
    }

    /**
     * The videos of nursery rhyme category position (0 to 5) from assets/nursery_rhymes.json, an
     * array of categories, each an array of {title, url}. Any other position gives an empty list.
     */
    public static ArrayList<NurseryRhymeModel> getVideos(int position) {
        ArrayList<NurseryRhymeModel> videos = new ArrayList<>();
        String json = AssetTextReader.readAssetText(App.getContext(), "nursery_rhymes.json");
        try {
            NurseryRhymeModel[][] all = new Gson().fromJson(json, NurseryRhymeModel[][].class);
            if (all != null && position >= 0 && position < all.length && all[position] != null) {
                videos.addAll(Arrays.asList(all[position]));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return videos;
    }
}
