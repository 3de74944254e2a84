/*
 * Groups Team entries by product name into ExaminationHospital buckets, each keeping its teams,
 * the summed view count and the lowest price. init appends buckets to the instance list, while
 * convert builds a fresh list and also fills each bucket's styled price and follower texts;
 * handleConvert styles the follower text on each Team on its own. Buckets appear in the order in
 * which their product is first seen.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.graphics.Color;

import com.norvidor.doctor.common.SpannableStringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import model.Team;

/**
 * 组数据结构
 *
 */
public class ExaminationGroup {

    public List<ExaminationHospital> hospitallist = new ArrayList<>();

    /**
     * Linear scan: the team joins the first bucket whose name equals its product, and false means
     * a new bucket is needed.
     */
    private boolean add(Team team) {
        for (ExaminationHospital group : hospitallist) {
            if (group.add(team)) return true;
        }
        return false;
    }

    private static boolean addDiff(List<ExaminationHospital> hospitalList, Team team) {
        for (ExaminationHospital group : hospitalList) {
            if (group.add(team)) return true;
        }
        return false;
    }



    public void init(List<Team> list) {
        // An exception from any team, such as a null product in ExaminationHospital.add, ends the
        // loop, and the buckets built so far stay in hospitallist.
        try {
            for (Team team : list) {
                if (!add(team)) {
                    ExaminationHospital group = new ExaminationHospital();
                    group.hospitalname = team.getProduct();
                    group.imageUrl = team.getImgUrl();
                    // The new bucket's name was just set to this team's product, so add accepts
                    // it, which also sets minPrice.
                    group.add(team);
                    hospitallist.add(group);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static List<ExaminationHospital> convert(List<Team> list) {
        List<ExaminationHospital> hospitalList = new ArrayList<>();
        try {
            for (Team team : list) {
                if (!addDiff(hospitalList, team)) {
                    ExaminationHospital group = new ExaminationHospital();
                    group.hospitalname = team.getProduct();
                    group.imageUrl = team.getImgUrl();
                    group.add(team);
                    hospitalList.add(group);
                }
            }

            for (ExaminationHospital group : hospitalList) {
                // A zero minimum shows the fixed "自选" text; otherwise the price appears in blue
                // followed by a grey "起", e.g. prices 300 and 200 give minPrice 200.0 and the text
                // "￥200.0起".
                group.priceTxt = group.minPrice == 0 ? "自选" : SpannableStringUtils.getBuilder("￥" + group.minPrice)
                        .setForegroundColor(Color.parseColor("#3aa9f8"))
                        .append("起")
                        .setForegroundColor(Color.parseColor("#A5A5A5"))
                        .create();


                // The summed view count is drawn at 1.5 times size in black, followed by the grey
                // "人关注" label.
                group.followCount = SpannableStringUtils.getBuilder(String.valueOf(group.totalviewNumber))
                        .setProportion(1.5f).setForegroundColor(Color.BLACK)
                        .append("人关注")
                        .setForegroundColor(Color.parseColor("#A5A5A5"))
                        .create();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // After an exception the list holds the buckets built so far, and some may lack their
        // styled texts.
        return hospitalList;
    }

    public static void handleConvert(List<Team> list) {
        // There is no try block here, so any failure reaches the caller.
        for (Team team : list) {
            team.setFollowCount(SpannableStringUtils.getBuilder(String.valueOf(team.getViewNumber()))
                    .setProportion(1.5f).setForegroundColor(Color.BLACK)
                    .append("人关注")
                    .setForegroundColor(Color.parseColor("#A5A5A5"))
                    .create());
        }
    }

    public static class ExaminationHospital implements Serializable {
        public int totalviewNumber = 0;//关注数
        public String hospitalname = "";//医院名称 产品名称
        public String imageUrl = "";//大图
        public CharSequence priceTxt;//价格
        public CharSequence followCount;//关注人数
        /**
         * Null until the first team is added, and after that the smallest price seen.
         */
        public Double minPrice = null;
        public List<Team> lists = new ArrayList<>();

        public boolean add(Team team) {
            // Matching is exact string equality on the product name; a team with a null product
            // throws NullPointerException.
            if (team.getProduct().equals(hospitalname)) {
                //数量累加
                totalviewNumber += team.getViewNumber();
                //价格取最小值
                if (minPrice == null) {
                    minPrice = team.getPrice();
                } else {
                    // Keeps the lower value, e.g. 300 followed by 200 leaves 200.
                    minPrice = minPrice > team.getPrice() ? team.getPrice() : minPrice;
                }
                lists.add(team);
                return true;
            } else {
                return false;
            }
        }
    }
}
