/*
 * Persists this app's local state in one multi-process MMKV store: session and login data, play
 * records, recent game codes, promoter, language, config, ad timing, usage time and one-time
 * flags. initKv must run before any other accessor, because every read and write goes through the
 * lateinit kv field. Lists are stored as JSON strings through GsonUtils, and a missing key or a
 * parse failure gives an empty list rather than an error. Several accessors are consume-style:
 * they read a flag or timestamp and overwrite it in the same call, so each caller that asks gets a
 * true answer at most once.
 */
package app.storage

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.AppUsedTime
import com.games.yikegames.logic.model.ConfigBean
import com.games.yikegames.logic.model.FirstBean
import com.games.yikegames.logic.model.GoodsBean
import com.games.yikegames.logic.model.LoginBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import ads.LanguageHelper
import intent.AdConfig

object LocalDataStore {

    /**
     * Assigned only by initKv; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var kv: MMKV
    private val kvId = "yikeid"

    //是否是debug模式
    private var debugMode: Boolean = false
    fun getDebugMode(): Boolean {
        return debugMode
    }

    fun setDebugMode(debug: Boolean) {
        this.debugMode = debug
    }

    fun hasSession(): Boolean {
        // True only when the stored session string is non-empty.
        return ObjectUtils.isNotEmpty(getSession())
    }

    fun getSession(): String {
        return if (kv.containsKey("session")) kv.decodeString("session").toString() else ""
    }

    fun saveSession(token: String) {
        kv.encode("session", token)
    }

    fun getExpire(): Long {
        return if (kv.containsKey("expire")) kv.decodeLong("expire") else 0L
    }

    private fun hasAppWidget(): Boolean {
        return kv.containsKey("game_app_widget")
    }

    /**
     * Returns an empty list when the key is absent or its JSON fails to parse.
     */
    fun getAppWidgets(): MutableList<GoodsBean> {
        return try {
            if (hasAppWidget()) {
                GsonUtils.fromJson<MutableList<GoodsBean>>(
                    kv.decodeString("game_app_widget"),
                    GsonUtils.getListType(GoodsBean::class.java)
                )
            } else ArrayList()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    fun saveAppWidgetList(list: List<GoodsBean>) {
        kv.encode("game_app_widget", GsonUtils.toJson(list))
    }
    fun isAddWidget(): Boolean {
        return kv.decodeBool("add_widget", false)
    }
    fun saveAddWidget(addWidget: Boolean) {
        kv.encode("add_widget", addWidget)
    }

    /**
     * Removes only the login, session and expiry keys; the username, avatar and login type stay
     * stored.
     */
    fun clearLogin() {
        kv.remove("login_info")
        kv.remove("session")
        kv.remove("expire")
    }

    fun saveExpire(expire: Long) {
        kv.encode("expire", expire)
    }

    private fun newGoodsList(goodsBean: GoodsBean): MutableList<GoodsBean> {
        val list: MutableList<GoodsBean> = ArrayList()
        list.add(goodsBean)
        return list
    }
    private fun newStringList(code: String): MutableList<String> {
        val list: MutableList<String> = ArrayList()
        list.add(code)
        return list
    }

    /**
     * Drops every entry with the same code and writes back only when a record list already exists.
     */
    fun removePlayRecord(gamesBean: GoodsBean) {
        if (kv.containsKey("game_play_record")) {
            val historyList: MutableList<GoodsBean> = getPlayRecordList()
            val iterator = historyList.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().code == gamesBean.code) iterator.remove()
            }
            kv.encode("game_play_record", GsonUtils.toJson(historyList))
        }
    }

    /**
     * Keeps at most 50 records, newest first, with one entry per code. Example: if code A is
     * already at position 7, it is removed and re-added at index 0; a 51st distinct code pushes
     * the oldest entry off the end.
     */
    fun savePlayRecord(gamesBean: GoodsBean) {
        try {
            val startTime = System.currentTimeMillis()
            var historyList = if (kv.containsKey("game_play_record")) {
                //已经有记录了，去重
                val list = getPlayRecordList()
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().code == gamesBean.code) iterator.remove()
                }
                list.add(0, gamesBean)
                list
            } else {
                //没有记录，新建
                newGoodsList(gamesBean)
            }
            if (historyList.size > 50) {
                // subList is a view over the list, but it is serialized right away, so the view
                // never outlives this call.
                historyList = historyList.subList(0, 50)
            }
            kv.encode("game_play_record", GsonUtils.toJson(historyList))
            LogUtils.d("savePlayRecordList",System.currentTimeMillis()-startTime)
            // Posted only after a successful write, so listeners read the updated list.
            LiveEventBus.get<String>("event_synch_history").post("")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun hasPlayRecord(): Boolean {
        return kv.containsKey("game_play_record")
    }

    /**
     * The timing log is reached only when no records are stored, because the stored path returns
     * earlier.
     */
    fun getPlayRecordList(): MutableList<GoodsBean> {
        val startTime = System.currentTimeMillis()
        val historyList: MutableList<GoodsBean> = ArrayList()
        try {
            if (hasPlayRecord()) {
                return GsonUtils.fromJson(
                    kv.decodeString("game_play_record"),
                    GsonUtils.getListType(GoodsBean::class.java)
                )
            }
            LogUtils.d("fetchPlayRecordList",System.currentTimeMillis()-startTime)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return historyList
    }

    /**
     * Only caps the list at 50; unlike savePlayRecord it neither removes duplicates nor posts the
     * sync event.
     */
    fun savePlayRecordList(newHistoryList: List<GoodsBean>) {
        try {
            var historyList: List<GoodsBean> = newHistoryList
            if (historyList.size > 50) historyList = historyList.subList(0, 50)
            kv.encode("game_play_record", GsonUtils.toJson(historyList))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun isFirstOpen(): Boolean {
        return kv.decodeBool("first_open", true)
    }

    fun saveFirstOpen(first: Boolean) {
        kv.encode("first_open", first)
    }
    //今天是否首次弹出
    fun isFirstPopupToday():Boolean{
        // With no stored value, the default of two days ago makes the first call return true.
        val lastTime = kv.decodeLong("first_popup_today_open",TimeUtils.getNowMills()-2*24*60*60*1000) //默认是两天前
        val isToday = TimeUtils.isToday(lastTime)
        // Written on every call, so a second call on the same day returns false.
        kv.encode("first_popup_today_open",TimeUtils.getNowMills())
        return !isToday
    }

    /**
     * Returns true on the first call ever, and false on every call after that.
     */
    fun consumeFirstPopupApp(): Boolean {
        val first = kv.decodeBool("first_popup_app", true)
        kv.encode("first_popup_app", false)
        return first
    }

    fun consumeFirstVideoGuide(): Boolean {
        val first = kv.decodeBool("first_video_guide", true)
        kv.encode("first_video_guide", false)
        return first
    }

    fun consumeFirstImgGuide(): Boolean {
        val first = kv.decodeBool("first_img_guide", true)
        kv.encode("first_img_guide", false)
        return first
    }

    fun saveOpenAppTime() {
        putLong("open_app_time", System.currentTimeMillis()) //记录打开时间，打开广告用
    }

    fun saveTriggerAdTime() {
        putLong("trigger_ad_time", System.currentTimeMillis()) //记录触发广告时间
    }

    /**
     * Only reads open_app_time and never updates it, so the interval restarts only when
     * saveOpenAppTime is called. With no stored time, the default of 0 makes the elapsed time
     * equal the current epoch milliseconds.
     */
    fun isOpenAdDue(): Boolean {
        if (!AdConfig.isAdEnabled()) return false
        val show = AdConfig.isOpenAdEnabled()
        val lastTime = getLong("open_app_time", 0)
        val time = System.currentTimeMillis() - lastTime //距上次打开app的时间
        return show && time > AdConfig.getOpenAdInterval()
    }

    private fun hasPlayRecom(): Boolean {
        return kv.containsKey("game_play_recom")
    }

    fun getPlayRecom(): MutableList<GoodsBean> {
        return try {
            if (hasPlayRecom()) {
                GsonUtils.fromJson<MutableList<GoodsBean>>(
                    kv.decodeString("game_play_recom"),
                    GsonUtils.getListType(GoodsBean::class.java)
                )
            } else ArrayList()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    fun savePlayRecom(list: List<GoodsBean>) {
        try {
            kv.encode("game_play_recom", GsonUtils.toJson(list))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * JvmStatic lets Java callers use this without going through the INSTANCE field; on a read
     * failure the default is returned.
     */
    @JvmStatic
    fun getLong(key: String, default: Long): Long {
        return try {
            kv.decodeLong(key, default)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            default
        }
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        try {
            kv.encode(key, value)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun hasPlayHistory(): Boolean {
        return kv.containsKey("game_play_history")
    }

    /**
     * Holds plain game codes, unlike the GoodsBean play records.
     */
    fun getPlayHistory(): MutableList<String> {
        return try {
            if (hasPlayHistory()) {
                GsonUtils.fromJson<MutableList<String>>(
                    kv.decodeString("game_play_history"),
                    GsonUtils.getListType(String::class.java)
                )
            }else ArrayList()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    /**
     * Same most-recent-first dedupe as savePlayRecord, but capped at 10 codes. Example: with [a,
     * b, c], saving b gives [b, a, c].
     */
    fun savePlayHistory(code: String) {
        var list = if(kv.containsKey("game_play_history")){
            val historyList: MutableList<String> = getPlayHistory()
            val iterator = historyList.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() == code) iterator.remove()
            }
            historyList.add(0, code)
            historyList
        }else{
            newStringList(code)
        }
        if (list.size > 10) list = list.subList(0, 10)
        kv.encode("game_play_history", GsonUtils.toJson(list))
    }

    fun savePromoter(code: String) {
        kv.encode("promoter", code)
    }

    /**
     * A promoter counts as active only when it is non-empty and does not carry the "#end" suffix.
     */
    fun isPromoterActive(): Boolean {
        val promo = getPromoter()
        return !TextUtils.isEmpty(promo) && !promo.endsWith("#end")
    }

    fun getPromoter(): String {
        return kv.decodeString("promoter", "").toString()
    }

    /**
     * Example: "abc" becomes "abc#end". Calling it again appends another suffix, and the value
     * still reads as ended.
     */
    fun markPromoterEnded() {
        val promoter = getPromoter()
        if (!TextUtils.isEmpty(promoter)) {
            kv.encode("promoter", "$promoter#end")
        }
    }

    fun saveUsername(name: String) {
        kv.encode("username", name)
    }

    fun getUsername(): String {
        // Falls back to the name from string resources when no username has been saved.
        return kv.decodeString("username", APP.context.resources.getString(R.string.game_yike_name)).toString()
    }

    fun saveUserAvatar(avatar: String) {
        kv.encode("user_avatar", avatar)
    }

    fun getUserAvatar(): String {
        return kv.decodeString("user_avatar", "").toString()
    }

    fun saveLongLat(longitude: Double, latitude: Double) {
        try {
            // Stored as one string, longitude first, with "#" as the separator.
            kv.encode("long_lat", "$longitude#$latitude")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    //获取经纬度,logitude#latitude
    fun getLongLat(): List<String>? {
        try {
            val longAndLat = kv.decodeString("long_lat", "")
            if (longAndLat != null) {
                return longAndLat.split("#")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Each tag has its own key, formed by appending the tag to the key prefix.
     */
    fun getSearchMoreList(tag: String): MutableList<GoodsBean> {
        try {
            if (hasSearchMore(tag)) {
                val list = kv.decodeString("search_more_list_key$tag")
                return GsonUtils.fromJson<MutableList<GoodsBean>>(
                    list,
                    GsonUtils.getListType(GoodsBean::class.java)
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return java.util.ArrayList()
    }

    private fun hasSearchMore(tag: String): Boolean {
        return kv.containsKey("search_more_list_key$tag")
    }

    fun saveSearchMoreList(tag: String, list: List<GoodsBean>) {
        try {
            kv.encode("search_more_list_key$tag", GsonUtils.toJson(list))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With no stored trigger time, the default of 0 makes the first check due whenever the trigger
     * ad is enabled.
     */
    fun isTriggerAdDue(): Boolean {
        var isDue = false
        if (!AdConfig.isAdEnabled()) return false
        val show = AdConfig.isTriggerAdEnabled()
        val lastTime = getLong("trigger_ad_time", 0)
        val finalTime = System.currentTimeMillis() - lastTime
        // The trigger time is reset only when the ad is due, so the next interval starts from it;
        // a check before then leaves the interval running.
        if (show && finalTime > AdConfig.getTriggerAdInterval()) {
            isDue = true
            saveTriggerAdTime()
        }
        return isDue
    }

    fun getLanguage(): String {
        // Defaults to the system locale's language code when none has been saved.
        return kv.decodeString("language", LanguageUtils.getSystemLanguage().language).toString()
    }

    fun saveLanguage(language: String) {
        // The language is applied to the context before it is persisted.
        LanguageHelper.applyLanguage(APP.context, language)
        kv.encode("language", language)
    }

    fun saveFirstScreen(login: FirstBean) {
        kv.encode("first_screen", GsonUtils.toJson(login))
    }

    private fun hasTotalTime(): Boolean {
        return kv.containsKey("APP_TOTAL_TIME")
    }

    /**
     * Parse failures and a missing key both give an empty mutable list.
     */
    fun getTotalTime(): MutableList<AppUsedTime> {
        try {
            return if (hasTotalTime()) {
                GsonUtils.fromJson<MutableList<AppUsedTime>>(
                    kv.decodeString("APP_TOTAL_TIME"),
                    GsonUtils.getListType(AppUsedTime::class.java)
                )
            } else {
                ArrayList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ArrayList()
    }

    /**
     * Negative times are ignored. With wasPause true, the time is added to the last entry;
     * example: a duration of 5000 plus a time of 3000 gives 8000. If the list is empty nothing is
     * written, so that time is lost.
     */
    fun recordUsedTime(time: Long, wasPause: Boolean) {
        try {
            if (time < 0) return
            val totalTime = getTotalTime()
            if (wasPause) {
                if (totalTime.isNotEmpty()) {
                    //累加到最后一条记录
                    val lastTime = totalTime[totalTime.size - 1]
                    lastTime.duration = lastTime.duration + time
                    totalTime[totalTime.size - 1] = lastTime
                    kv.encode("APP_TOTAL_TIME", GsonUtils.toJson(totalTime))
                }
            } else {
                //结束之前的记录，并新开一条记录
                val iterator = totalTime.iterator()
                while (iterator.hasNext()) {
                    iterator.next().isFinish = true
                }
                // The id is one past the highest id in the list, so after removeUsedTimeByIds
                // deletes some entries a later id still repeats none in the list.
                totalTime.add(AppUsedTime((totalTime.maxOfOrNull { it.id } ?: -1) + 1, time, false, false))
                kv.encode("APP_TOTAL_TIME", GsonUtils.toJson(totalTime))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The flag is per key, so each distinct key returns true once.
     */
    fun consumeFirstOpenDetail(key: String): Boolean {
        val keyTitle = "first_open_detail"
        val first = kv.decodeBool(keyTitle+key, true)
        kv.encode(keyTitle+key, false)
        return first
    }

    fun initKv() {
        // Multi-process mode lets other processes of the app share the same store under this id.
        kv = MMKV.mmkvWithID(kvId, MMKV.MULTI_PROCESS_MODE)
    }

    /**
     * Returns null when the stored JSON cannot be parsed.
     */
    fun getLoginInfo(): LoginBean? {
        return try {
            GsonUtils.fromJson(kv.decodeString("login_info"), LoginBean::class.java)
        } catch (e: java.lang.Exception) {
            null
        }
    }

    fun saveLoginInfo(login: LoginBean) {
        kv.encode("login_info", GsonUtils.toJson(login))
    }

    fun getInstallId(): String {
        return kv.decodeString("install", "").toString()
    }

    fun saveInstall(install: String) {
        kv.encode("install", install)
    }
    fun getPageStyle(): Int {
        // Defaults to 2, the value that setPageStyleStandard writes; setPageStyleCompact writes 1.
        return kv.decodeInt("page_style", 2)
    }
    fun setPageStyleCompact() {
        kv.encode("page_style", 1)
    }
    fun setPageStyleStandard() {
        kv.encode("page_style", 2)
    }
    fun getLoginType(): String {
        return kv.decodeString("login_type", "").toString()
    }
    fun saveLoginType(type: String) {
        kv.encode("login_type", type)
    }


    /**
     * Prefers the in-memory config, then the persisted JSON, then a fresh ConfigBean. A value
     * loaded from storage is not copied back into APP.configBean.
     */
    fun getConfig(): ConfigBean {
        var config = APP.configBean
        if (config != null) return config
        try {
            if (kv.containsKey("app_config")) {
                val json = kv.decodeString("app_config")
                if (!TextUtils.isEmpty(json)) {
                    config = GsonUtils.fromJson(json, ConfigBean::class.java)
                    return config!!
                }
            }
        } catch (ignore: java.lang.Exception) {
        }
        return ConfigBean()
    }
    fun saveConfig(init: ConfigBean) {
        // Updates memory and storage together, so later getConfig calls return this object without
        // parsing.
        APP.configBean = init
        kv.encode("app_config", GsonUtils.toJson(init))
    }
    //获取后台暂停的时间
    fun getAppPauseTime(): Long {
        try {
            var pauseTime:Long = getLong("app_pause_duration", 0L)
            LogUtils.e("获取置于后台，记录时间点：$pauseTime")
            return pauseTime
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
        return 0L
    }
    //记录置于后台时的时间点
    fun savePauseTime() {
        try {
            // System.nanoTime has an arbitrary origin, so the stored value can only be compared
            // with another nanoTime reading taken in the same process.
            var nanoTime = System.nanoTime()
            putLong("app_pause_duration", nanoTime)
            LogUtils.e("置于后台，记录时间点：$nanoTime")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    //清除记录时间点
    fun clearPauseTime() {
        try {
            // Zero marks the time point as cleared, which getAppPauseTime passes back to its
            // caller unchanged.
            putLong("app_pause_duration", 0L)
            LogUtils.e("清除记录时间点")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    //保存分享的游戏编码
    fun saveShareGameCode(code: String) {
        kv.encode("share_game_code", code)
    }
    //获取分享的游戏
    fun getShareGameCode(): String? {
        return kv.decodeString("share_game_code")
    }
    @JvmStatic
    fun saveString(key: String, value: String) {
        try {
            kv.encode(key, value)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An entry is kept only when no element of idsList equals its id.
     */
    fun removeUsedTimeByIds(idsList: List<Any>) {
        val  usedTimes = getTotalTime()
        val finalList: MutableList<AppUsedTime> = ArrayList()
        for (ut in usedTimes) {
            if (!idsList.contains(ut.id)) {
                //保留的
                finalList.add(ut)
            }
        }
        kv.encode("APP_TOTAL_TIME", GsonUtils.toJson(finalList));
    }
    @JvmStatic
    fun getString(key:String, defaultValue:String):String?{
        return try {
            kv.decodeString(key, defaultValue)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            defaultValue
        }
    }
}
