/*
 * Turns stored health assessment grades into colored HTML summaries, rendered with Html.fromHtml
 * for display. A single shared instance loads a per-user evaluation list from preferences when it
 * is created. setEvaluationList and clear change that list, and notifyEvaluationUpdate writes it
 * back as JSON and then notifies observers. Each per-grade helper returns one colored label ending
 * in the 、 separator, and the summaries trim that separator from a final label that ends with it.
 * When there is nothing to show, a summary falls back to the date in gray.
 */
package com.norvidor.doctor.data;

import android.text.Html;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.norvidor.doctor.MainAppLike;

import java.util.ArrayList;
import java.util.List;

import norvidor.PreferenceUtils;
import norvidor.protocal.JsonBuilder;
import norvidor.protocal.foreground.model.HealthDynamic;

import model.UserAllEvaluation;
import model.UserSingleEvaluation;

public class HealthEvaluationHelper extends DataCache {
    private static HealthEvaluationHelper mHealthEvaluationHelper;
    /**
     * Preferences key under which the list is kept as JSON; the constructor reads it and
     * notifyEvaluationUpdate writes it.
     */
    private static final String KEY_HEALTH_EVALUATION = "health_Evaluation";
    /**
     * One entry per user, each holding results by data type; it can become null through
     * setEvaluationList, which is why the readers check it.
     */
    private List<UserAllEvaluation> mUserAllEvaluationList;

    private HealthEvaluationHelper() {
        String json = PreferenceUtils.getString(MainAppLike.getContext(), KEY_HEALTH_EVALUATION, "");
        // A missing or empty stored value yields an empty list rather than null, so a fresh
        // install starts with no evaluations.
        if (json != null && !json.equals("")) {
            mUserAllEvaluationList = JsonBuilder.fromJson(json, new TypeToken<List<UserAllEvaluation>>() {
            });
        } else {
            mUserAllEvaluationList = new ArrayList<>();
        }
    }

    /**
     * Maps blood pressure grades 0 to 7 to a colored label ending in 、; any other grade gives the
     * plain text 无结果, with no font tag and no separator, so the trailing-separator checks below do
     * not fire for it.
     */
    private String getBloodpressureEvaluation(int grade) {
        String evaluation = "";
        if (grade == 0) {
            evaluation += "<font color=\"#75de75\">正常血压、</font>";
        } else if (grade == 1) {
            evaluation += "<font color=\"#feec26\">血压正常高值、</font>";
        } else if (grade == 2) {
            evaluation += "<font color=\"#ffcc00\">血压偏高、</font>";
        } else if (grade == 3) {
            evaluation += "<font color=\"#ffcc00\">血压轻度偏高、</font>";
        } else if (grade == 4) {
            evaluation += "<font color=\"#fe9627\">血压中度偏高、</font>";
        } else if (grade == 5) {
            evaluation += "<font color=\"#e94c3b\">血压重度偏高、</font>";
        } else if (grade == 6) {
            evaluation += "<font color=\"#e94c3b\">单纯收缩期高血压、</font>";
        } else if (grade == 7) {
            evaluation += "<font color=\"#39bfe5\">血压偏低、</font>";
        } else {
            evaluation = "无结果";
        }
        return evaluation;
    }

    /**
     * Same scheme for blood sugar grades 0 to 5; grades 1 and 5 produce the same label.
     */
    private String getBloodsugarEvaluation(int grade) {
        String evaluation = "";
        if (grade == 0) {
            evaluation += "<font color=\"#75de75\">正常血糖、</font>";
        } else if (grade == 1) {
            evaluation += "<font color=\"#e94c3b\">血糖异常、</font>";
        } else if (grade == 2) {
            evaluation += "<font color=\"#e94c3b\">血糖偏高、</font>";
        } else if (grade == 3) {
            evaluation += "<font color=\"#e94c3b\">空腹血糖受损、</font>";
        } else if (grade == 4) {
            evaluation += "<font color=\"#e94c3b\">糖耐量减低、</font>";
        } else if (grade == 5) {
            evaluation += "<font color=\"#e94c3b\">血糖异常、</font>";
        } else {
            evaluation = "无结果";
        }
        return evaluation;
    }

    /**
     * The first call runs the constructor and so reads the stored list from preferences.
     */
    public static HealthEvaluationHelper getInstance() {
        if (mHealthEvaluationHelper == null) {
            mHealthEvaluationHelper = new HealthEvaluationHelper();
        }
        return mHealthEvaluationHelper;
    }

    /**
     * Builds one user's summary from the stored list. It finds the first entry whose user id
     * matches and keeps the last result seen for each data type (1 blood pressure, 2 blood sugar,
     * 3 weight, 4 uric acid). It then appends labels in that fixed order. These type numbers
     * differ from the measure types used by the other overloads. The gray date is returned when
     * the user is absent, has no results, or has only grades outside the known ranges.
     */
    public CharSequence getEvaluationResult(int userId, String date) {
        String evaluation = "<font color=\"#b0b0b0\">" + date + "</font>";
        if (mUserAllEvaluationList != null) {
            for (UserAllEvaluation userAllEvaluation : mUserAllEvaluationList) {
                int id = userAllEvaluation.getUser_id();
                if (id == userId) {
                    List<UserSingleEvaluation> userSingleEvaluationList = userAllEvaluation.getEvaluation_list();
                    // -1 marks a type with no result for this user, so the check below can tell
                    // whether anything was found.
                    int isbp = -1, isbs = -1, isws = -1, isus = -1;
                    int lowbpflag = -1;
                    if (userSingleEvaluationList != null) {
                        for (UserSingleEvaluation userSingleEvaluation : userSingleEvaluationList) {
                            switch (userSingleEvaluation.getData_type()) {
                                case 1: // 血压
                                    isbp = userSingleEvaluation.getEvaluation_result();
                                    // The flag is read only from a blood pressure entry, and a
                                    // null flag resets it, so a later entry without the flag
                                    // clears one set by an earlier entry.
                                    if (userSingleEvaluation.getLowbpflag() != null) {
                                        lowbpflag = userSingleEvaluation.getLowbpflag();
                                    } else {
                                        lowbpflag = -1;
                                    }
                                    break;
                                case 2: // 血糖
                                    isbs = userSingleEvaluation.getEvaluation_result();
                                    break;
                                case 3: // 体重
                                    isws = userSingleEvaluation.getEvaluation_result();
                                    break;
                                case 4: // 尿酸
                                    isus = userSingleEvaluation.getEvaluation_result();
                                    break;
                            }
                        }
                    }

                    if (isbp != -1 || isbs != -1 || isws != -1 || isus != -1) {
                        String evaluation_str = "";
                        // a low blood pressure flag replaces the blood pressure grade
                        if (lowbpflag == 7) {
                            evaluation_str += "<font color=\"#39bfe5\">血压偏低、</font>";
                        } else if (isbp == 0) {
                            evaluation_str += "<font color=\"#75de75\">正常血压、</font>";
                        } else if (isbp == 1) {
                            evaluation_str += "<font color=\"#feec26\">血压正常高值、</font>";
                        } else if (isbp == 2) {
                            evaluation_str += "<font color=\"#ffcc00\">血压偏高、</font>";
                        } else if (isbp == 3) {
                            evaluation_str += "<font color=\"#ffcc00\">血压轻度偏高、</font>";
                        } else if (isbp == 4) {
                            evaluation_str += "<font color=\"#fe9627\">血压中度偏高、</font>";
                        } else if (isbp == 5) {
                            evaluation_str += "<font color=\"#e94c3b\">血压重度偏高、</font>";
                        } else if (isbp == 6) {
                            evaluation_str += "<font color=\"#e94c3b\">单纯收缩期高血压、</font>";
                        } else if (isbp == 7) {
                            evaluation_str += "<font color=\"#39bfe5\">血压偏低、</font>";
                        }

                        if (isbs == 0) {
                            evaluation_str += "<font color=\"#75de75\">正常血糖、</font>";
                        } else if (isbs == 1) {
                            evaluation_str += "<font color=\"#e94c3b\">血糖异常、</font>";
                        } else if (isbs == 2) {
                            evaluation_str += "<font color=\"#e94c3b\">血糖偏高、</font>";
                        } else if (isbs == 3) {
                            evaluation_str += "<font color=\"#e94c3b\">空腹血糖受损、</font>";
                        } else if (isbs == 4) {
                            evaluation_str += "<font color=\"#e94c3b\">糖耐量减低、</font>";
                        } else if (isbs == 5) {
                            evaluation_str += "<font color=\"#e94c3b\">血糖异常、</font>";
                        }

                        if (isws == 0) {
                            evaluation_str += "<font color=\"#75de75\">体重标准、</font>";
                        } else if (isws == 1) {
                            evaluation_str += "<font color=\"#a98beb\">体重不足、</font>";
                        } else if (isws == 2) {
                            evaluation_str += "<font color=\"#39bfe5\">体重偏低、</font>";
                        } else if (isws == 3) {
                            evaluation_str += "<font color=\"#f2c40f\">体重偏高、</font>";
                        } else if (isws == 4) {
                            evaluation_str += "<font color=\"#e94c3b\">体重严重偏高、</font>";
                        }

                        if (isus == 0) {
                            evaluation_str += "<font color=\"#75de75\">正常尿酸、</font>";
                        } else if (isus == 1) {
                            evaluation_str += "<font color=\"#e94c3b\">尿酸偏低、</font>";
                        } else if (isus == 2) {
                            evaluation_str += "<font color=\"#e94c3b\">尿酸偏高、</font>";
                        } else if (isus == 3) {
                            evaluation_str += "<font color=\"#e94c3b\">尿酸过高、</font>";
                        }

                        // Each label ends with 、 followed by the seven characters of </font>, so
                        // the 、 sits at index length minus 8. For a string ending 正常尿酸、</font> of
                        // length L, the first part keeps everything before the 、 and the second
                        // keeps the last 7 characters, giving 正常尿酸</font>. Only the last label
                        // loses its separator; earlier ones keep it between items.
                        if (!TextUtils.isEmpty(evaluation_str)) {
                            // drop the trailing separator before the closing tag
                            evaluation_str = evaluation_str.substring(0, evaluation_str.length() - 8)
                                    + evaluation_str.substring(evaluation_str.length() - 7);
                            // The colored labels replace the date rather than following it.
                            evaluation = evaluation_str;
                        } else {
                            evaluation = "<font color=\"#b0b0b0\">" + date + "</font>";
                        }
                    }
                    // Stops at the first entry for the user, so later entries with the same id are
                    // never read.
                    break;
                }
            }
        }
        return Html.fromHtml(evaluation);
    }

    /**
     * Maps measure types 0 to 5 to a reminder label; null or any other value gives an empty
     * string.
     */
    public String getMasureType(Integer masureType) {
        if (masureType != null) {
            if (masureType == 0) {
                return "用药提醒";
            } else if (masureType == 1) {
                return "测量体重";
            } else if (masureType == 2) {
                return "运动目标";
            } else if (masureType == 3) {
                return "测量血压";
            } else if (masureType == 4) {
                return "测量血糖";
            } else if (masureType == 5) {
                return "测量尿酸";
            }
        }
        return "";
    }

    /**
     * Writes the list to preferences, then marks the change and notifies observers with the
     * argument 5; a null list skips the write but still notifies.
     */
    public void notifyEvaluationUpdate() {
        if (mUserAllEvaluationList != null) {
            String json = JsonBuilder.toJson(mUserAllEvaluationList);
            PreferenceUtils.putString(MainAppLike.getContext(), KEY_HEALTH_EVALUATION, json);
        }
        setChanged();
        notifyObservers(5);
    }

    /**
     * Empties the existing list in place, so a caller holding the reference from getEvaluationList
     * also sees it empty, then stores the empty list and notifies.
     */
    public void clear() {
        if (mUserAllEvaluationList != null) {
            mUserAllEvaluationList.clear();
        }
        notifyEvaluationUpdate();
    }

    /**
     * Notifies observers with the argument 24 without touching the evaluation list or preferences.
     */
    public void notifyMedicationReminder() {
        setChanged();
        notifyObservers(24);
    }

    /**
     * Keeps the caller's list object itself, persists it and notifies; passing null leaves the
     * per-user summary returning only the date.
     */
    public void setEvaluationList(List<UserAllEvaluation> list) {
        mUserAllEvaluationList = list;
        notifyEvaluationUpdate();
    }

    /**
     * Trims the final separator the same way as the per-user summary; a string of 8 characters or
     * fewer yields the gray date instead, which also keeps the substring arithmetic in range.
     */
    private String getState(String str, String date) {
        String evaluationStr = "";
        if (!TextUtils.isEmpty(str) && str.length() > 8) {
            evaluationStr = str.substring(0, str.length() - 8) + str.substring(str.length() - 7);
        } else {
            evaluationStr = "<font color=\"#b0b0b0\">" + date + "</font>";
        }
        return evaluationStr;
    }

    /**
     * Weight grades 0 to 4, following the same scheme as the other grade helpers.
     */
    private String getWeightEvaluation(int grade) {
        String evaluation = "";
        if (grade == 0) {
            evaluation += "<font color=\"#75de75\">体重标准、</font>";
        } else if (grade == 1) {
            evaluation += "<font color=\"#a98beb\">体重不足、</font>";
        } else if (grade == 2) {
            evaluation += "<font color=\"#39bfe5\">体重偏低、</font>";
        } else if (grade == 3) {
            evaluation += "<font color=\"#f2c40f\">体重偏高、</font>";
        } else if (grade == 4) {
            evaluation += "<font color=\"#e94c3b\">体重严重偏高、</font>";
        } else {
            evaluation = "无结果";
        }
        return evaluation;
    }

    /**
     * Uric acid grades 0 to 3, following the same scheme.
     */
    private String getUricEvaluation(int grade) {
        String evaluation = "";
        if (grade == 0) {
            evaluation += "<font color=\"#75de75\">正常尿酸、</font>";
        } else if (grade == 1) {
            evaluation += "<font color=\"#e94c3b\">尿酸偏低、</font>";
        } else if (grade == 2) {
            evaluation += "<font color=\"#e94c3b\">尿酸偏高、</font>";
        } else if (grade == 3) {
            evaluation += "<font color=\"#e94c3b\">尿酸过高、</font>";
        } else {
            evaluation = "无结果";
        }
        return evaluation;
    }

    /**
     * Builds a summary from measurements in list order using measure types 1 weight, 3 blood
     * pressure, 4 blood sugar and 5 uric acid; any other type is skipped. A null or empty list, or
     * one holding only skipped types, gives the gray date.
     */
    public CharSequence getEvaluationResult(List<HealthDynamic> list, String date) {
        String evaluation = "<font color=\"#b0b0b0\">" + date + "</font>";
        if (list != null && list.size() > 0) {
            String evaluation_str = "";

            for (int i = 0; i < list.size(); i++) {
                HealthDynamic childDynamic = list.get(i);
                int grade = childDynamic.getRisk_grade();
                if (childDynamic.getMeasure_type() == 1) {
                    evaluation_str += getWeightEvaluation(grade);
                } else if (childDynamic.getMeasure_type() == 3) {
                    evaluation_str += getBloodpressureEvaluation(grade);
                } else if (childDynamic.getMeasure_type() == 4) {
                    evaluation_str += getBloodsugarEvaluation(grade);
                } else if (childDynamic.getMeasure_type() == 5) {
                    evaluation_str += getUricEvaluation(grade);
                }
            }
            // The trim runs only when the last piece ends with the separator. For weight grade 0
            // followed by blood pressure grade 9, the text ends in 无结果, so it is shown as is and
            // the weight label keeps its 、.
            if (evaluation_str.endsWith("、</font>")) {
                evaluation = getState(evaluation_str, date);
            } else if (!TextUtils.isEmpty(evaluation_str)) {
                evaluation = evaluation_str;
            }
        }
        return Html.fromHtml(evaluation);
    }

    /**
     * Passes an empty date, so the gray prefix span has no text.
     */
    public CharSequence getEvaluationResult(int type, int grade) {
        return getEvaluationResult(type, grade, "");
    }

    /**
     * Shows one grade after the gray date; unlike the other summaries, the date stays in front of
     * the label. A known type and grade ends with the separator, which getState trims. An unknown
     * grade leaves 无结果 after the date, and an unknown type leaves only the date.
     */
    public CharSequence getEvaluationResult(int type, int grade, String date) {
        String evaluation = "<font color=\"#b0b0b0\">" + date + "</font>";
        if (type == 1) {
            evaluation += getWeightEvaluation(grade);
        } else if (type == 3) {
            evaluation += getBloodpressureEvaluation(grade);
        } else if (type == 4) {
            evaluation += getBloodsugarEvaluation(grade);
        } else if (type == 5) {
            evaluation += getUricEvaluation(grade);
        }
        if (evaluation.endsWith("、</font>")) {
            evaluation = getState(evaluation, date);
        }
        return Html.fromHtml(evaluation);
    }

    /**
     * Returns the live list, not a copy, so changes made through it are not persisted until
     * notifyEvaluationUpdate runs.
     */
    public List<UserAllEvaluation> getEvaluationList() {
        return mUserAllEvaluationList;
    }
}
