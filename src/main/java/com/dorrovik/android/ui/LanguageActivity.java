/*
 * Lets the user pick the app language from a list and pushes the chosen language to the server as
 * a numeric code. The static methods setNoIN and init register titles, values, images and locales
 * with AppLanguageUtils, and syncLanguage sends the current app language when a login token
 * exists. On screen, initData marks the current language and keeps currentSelectLangInfo in step
 * with row taps. The save button in initView reads that field, sends its code, and only after the
 * server succeeds does changeLocal store the preference, switch components and restart the app.
 */
package com.dorrovik.android.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.android.R;
import com.dorrovik.android.vh.LanguageViewHolder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hyphenate.easeui.http.HttpMethods;
import com.hyphenate.easeui.utils.PreferenceUtils;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.language.AppLanguageUtils;
import com.lanriza.kit.language.LangInfo;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageActivity extends CustomToolBarActivity {

    RecyclerView recyclerView;
    private List<LangInfo> languages;
    RecyclerViewAdapter<LanguageViewHolder, LangInfo> adapter;
    TextView tvSave;
    /**
     * Shared between the row-tap callback and the save handler; stays null when no listed title
     * matches the current language, in which case a successful save changes nothing locally.
     */
    LangInfo currentSelectLangInfo;


    /**
     * Registers the ar_ arrays with three locales (device default, simplified Chinese, English),
     * the same configuration init uses whenever the IDR check fails.
     */
    public static void setNoIN(Context context) {
        AppLanguageUtils.init(context.getResources().getStringArray(R.array.ar_language_titles),
                context.getResources().getStringArray(R.array.ar_language_values),
                context.getResources().obtainTypedArray(R.array.ar_language_images),
                new Locale[]{Locale.getDefault(), Locale.SIMPLIFIED_CHINESE, Locale.ENGLISH});
    }

    /**
     * Picks the language configuration by currency: when isIDRForPrint holds, the in_ arrays are
     * used and a fourth locale "in" is added; otherwise both the AED branch and the other branch
     * register the identical ar_ configuration.
     */
    public static void init(Context context) {
        if (CurrencyUnitUtil.isIDRForPrint()) {
            AppLanguageUtils.init(context.getResources().getStringArray(R.array.in_language_titles),
                    context.getResources().getStringArray(R.array.in_language_values),
                    context.getResources().obtainTypedArray(R.array.in_language_images),
                    new Locale[]{Locale.getDefault(), Locale.SIMPLIFIED_CHINESE, Locale.ENGLISH, new Locale("in")});
        } else {
            String unit = CurrencyUnitUtil.getUnit();
            if (unit.equals("AED")) {
                AppLanguageUtils.init(context.getResources().getStringArray(R.array.ar_language_titles),
                        context.getResources().getStringArray(R.array.ar_language_values),
                        context.getResources().obtainTypedArray(R.array.ar_language_images),
                        new Locale[]{Locale.getDefault(), Locale.SIMPLIFIED_CHINESE, Locale.ENGLISH});
            } else {
                AppLanguageUtils.init(context.getResources().getStringArray(R.array.ar_language_titles),
                        context.getResources().getStringArray(R.array.ar_language_values),
                        context.getResources().obtainTypedArray(R.array.ar_language_images),
                        new Locale[]{Locale.getDefault(), Locale.SIMPLIFIED_CHINESE, Locale.ENGLISH});
            }
        }

    }

    /**
     * Maps the app language to the server code: "zh" gives "0", "en" gives "1", "in" gives "3",
     * and any other language keeps the default "0". For example "fr" is sent as "0".
     */
    public static void syncLanguage(Context context) {
        String language = "0";
        if (BaseApplication.getInstance().getAppLanguage(context).equals("zh")) {
            language = "0";
        } else if (BaseApplication.getInstance().getAppLanguage(context).equals("en")) {
            language = "1";
        } else if (BaseApplication.getInstance().getAppLanguage(context).equals("in")) {
            language = "3";
        }
        // Without a non-empty login token no request is made; with one, the result is ignored and
        // errors only reach the base ZSubscriber handling.
        if (PreferenceUtils.getInstance().getToken() != null &&
                !PreferenceUtils.getInstance().getToken().equalsIgnoreCase("")) {
            HttpMethods.getInstance().language(language, new ZSubscriber<Object>() {
                @Override
                public void accept(Object o) throws Throwable {
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_switch_language;
    }

    @Override
    public void initView() {
        setTitle(R.string.select_language1);
        recyclerView = findViewById(R.id.recyclerView);
        tvSave = findViewById(R.id.tv_save);
        // Save only opens a confirmation dialog; Cancel closes it and leaves language, preference
        // and server untouched.
        tvSave.setOnClickListener(v -> {
            AlertDialog dialog = new MaterialAlertDialogBuilder(this, com.google.android.material.R.style.Theme_MaterialComponents_Light_Dialog_Alert_Bridge)
                    .setTitle(R.string.notice)
                    .setMessage(R.string.reboot_effect)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.reboot, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        LoadingView.showLoading(LanguageActivity.this);
                        // The code sent is derived from the selected language, using the same
                        // mapping as syncLanguage.
                        String selected = currentSelectLangInfo != null && currentSelectLangInfo.getLocale() != null
                                ? currentSelectLangInfo.getLocale().getLanguage()
                                : BaseApplication.getInstance().getAppLanguage(LanguageActivity.this);
                        // This mapping is wider than syncLanguage: any "zh" prefix (such as
                        // "zh-rCN") gives "0", and both "in" and "id" give "3". A selected
                        // Locale("in") therefore sends "3".
                        String language = "0";
                        if (selected.startsWith("zh")) {
                            language = "0";
                        } else if (selected.equals("en")) {
                            language = "1";
                        } else if (selected.equals("in") || selected.equals("id")) {
                            language = "3";
                        }
                        // The locale changes only inside accept, so a server failure dismisses the
                        // loading view, shows save_fail and keeps the old language.
                        HttpMethods.getInstance().language(language, new ZSubscriber<Object>() {
                            @Override
                            public void accept(Object o) throws Throwable {
                                LoadingView.dismiss(LanguageActivity.this);
                                if (currentSelectLangInfo != null) {
                                    changeLocal(currentSelectLangInfo.getValue());
                                }

                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                LoadingView.dismiss(LanguageActivity.this);
                                Toast.makeText(LanguageActivity.this, R.string.save_fail, Toast.LENGTH_LONG).show();
                            }
                        });

                    }).create();
            dialog.show();
        });
    }

    @Override
    public int getStatusColor() {
        return R.color.main;
    }

    @Override
    public void initData() {
        //获取当前选中的语言
        LangInfo currentLang = BaseApplication.getInstance().getCurrentLocale();
        // The entries are matched to the current language by title, not by locale, so exactly the
        // entries whose title equals the current one are flagged; with duplicate titles the last
        // match becomes currentSelectLangInfo.
        languages = new ArrayList<>(AppLanguageUtils.getSupportLanguageList());
        //标记当前语言为选中
        for (int i = 0; i < languages.size(); i++) {
            languages.get(i).setSelect(languages.get(i).getTitle().equals(currentLang.getTitle()));
            if (languages.get(i).getTitle().equals(currentLang.getTitle())) {
                currentSelectLangInfo = languages.get(i);
            }
        }
        adapter = new RecyclerViewAdapter<LanguageViewHolder, LangInfo>(languages){
            @Override
            public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The callback is set again on every bind, so each visible row reports taps to
                // this activity.
                holder.setSelectLanguageCallBack(new LanguageViewHolder.SelectLanguageCallBack() {
                    @Override
                    public void selectLanguage(LangInfo langInfo) {
                        currentSelectLangInfo = langInfo;
                        // Re-flags every row by title so only the tapped language is selected,
                        // then setDatas redraws the list with the new flags.
                        for (int i = 0; i < languages.size(); i++) {
                            if(languages.get(i).getTitle().equals(langInfo.getTitle())){
                                languages.get(i).setSelect(true);
                            }else{
                                languages.get(i).setSelect(false);
                            }
                        }
                        if(adapter!=null){
                            adapter.setDatas(languages);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }


    /**
     * 切换语言
     *
     * @param lang select language
     */
    final void changeLocal(String lang) {
        Logger.e("切换语言到：%s", lang);
        // commit() writes synchronously, so the new value is stored before restartApp runs a few
        // lines later.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getString(R.string.app_language_pref_key), lang).commit();
        // Only in that package are the two components toggled: lang "en" in any case (for example
        // "EN") enables EnAlias and disables DefaultAlias, and any other value does the reverse.
        if (getPackageName().equals("com.dorrovik.mall.android")) {
            try {
                ComponentName zhAlias = new ComponentName(this, "com.dorrovik.mall.DefaultAlias");
                ComponentName enAlias = new ComponentName(this, "com.dorrovik.mall.EnAlias");
                boolean newGraph = lang.equalsIgnoreCase("en");
                // DONT_KILL_APP keeps the process alive so the restart and finish below still run.
                getPackageManager().setComponentEnabledSetting(newGraph ? enAlias : zhAlias, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                // Any exception from the package manager is swallowed so the restart still
                // happens.
                getPackageManager().setComponentEnabledSetting(!newGraph ? enAlias : zhAlias, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            } catch (Exception e) {
            }
        }
        // Restarts the app so the stored language takes effect, then closes this screen.
        BaseApplication.getInstance().restartApp();
        finish();
    }

    /**
     * Opens this screen with a plain intent and no extras; the list comes from whichever
     * configuration init or setNoIN last registered.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LanguageActivity.class);
        context.startActivity(starter);
    }
}
