/*
 * Provides stateless helpers that format the current time, parse and reformat date strings, shift
 * dates by days or months, and turn durations into clock-style text. Each call builds its own
 * SimpleDateFormat with the default locale and time zone, so results follow the device settings
 * and no formatter is shared between threads. Most parsing helpers return null or a sentinel such
 * as -1 on bad input. getMonthFirst, getMonthEnd and the String overload of
 * differentDaysByMillisecond let ParseException escape instead. The private constants convert
 * milliseconds to days, hours and minutes for the day-difference and duration helpers.
 */
package com.evvatec.rentcar.utils

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object TimeUtils {

    /**
     * Each of these getters reads the clock on every access, so two reads can differ.
     */
    val dateStr: String
        get() {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            return simpleDateFormat.format(Date())
        }

    val dateStrss: String
        get() {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return simpleDateFormat.format(Date())
        }

    val dateShort: String
        get() {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            return simpleDateFormat.format(Date())
        }

    val monthShort: String
        get() {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM")
            return simpleDateFormat.format(Date())
        }

    /**
     * Parses a yyyy-MM-dd string and sets the day to 1, so any day of a month maps to that month's
     * first day, in the same format.
     */
    fun getMonthFirst(time:String):String{
        var starttime= ""
        var sdf = SimpleDateFormat("yyyy-MM-dd")
        var starttimes = sdf.parse(time)
        val calendar = Calendar.getInstance()
        calendar.time = starttimes
        calendar.add(Calendar.MONTH,0)
        calendar.set(Calendar.DATE, 1)
        starttime = sdf.format(calendar.time)
        return starttime
    }

    /**
     * getActualMaximum gives the real length of the parsed month, so a February maps to its 28th
     * or 29th depending on the year.
     */
    fun getMonthEnd(time:String):String{
        var starttime= ""
        var sdf = SimpleDateFormat("yyyy-MM-dd")
        var starttimes = sdf.parse(time)
        val calendar = Calendar.getInstance()
        calendar.time = starttimes
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
        starttime = sdf.format(calendar.time)
        return starttime
    }

    val dateShortYear: String
        get() {
            val simpleDateFormat = SimpleDateFormat("yyyy")
            return simpleDateFormat.format(Date())
        }


    fun dataToStr(date: Date, pattern: String): String {
        val simpleDateFormat = SimpleDateFormat(pattern)
        return simpleDateFormat.format(date)
    }

    fun getDate(time: String?): Date? {
        if (time.isNullOrEmpty()) return null
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return try {
            simpleDateFormat.parse(time)
        }catch (e: ParseException){
            null
        }
    }

    /**
     * Counts whole days from dateLast to date, truncated toward zero. Two dates 60 hours apart
     * give 2, and a date earlier than dateLast gives a negative count. Returns -1 when either
     * argument is null.
     */
    fun differentDaysByMillisecond(dateLast: Date?, date: Date?): Int {
        return if (dateLast != null && date != null){
            ((date!!.time - dateLast!!.time)/MILLIS_IN_DAY).toInt()
        }else{
            -1
        }
    }

    @Throws(ParseException::class)
    fun differentDaysByMillisecond(dateLast: String?, date: String?): Int {
        var day = -1
        if (dateLast != null && date != null) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date1 = simpleDateFormat.parse(dateLast)
            val date2 = simpleDateFormat.parse(date)
            val l = date1.time - date2.time
            day = (l / MILLIS_IN_DAY).toInt()
        }
        return day
    }

    private val MILLIS_IN_DAY = (1000 * 60 * 60 * 24).toLong()
    private val HOUR_SECOND = 3600 * 1000
    private val MINUTE_SECOND = 60 * 1000
    private val SECONDS_IN_DAY: Int = 60 * 60 * 24

    /**
     * True only when the two instants are less than a day apart and fall on the same local
     * calendar day.
     */
    fun isSameDayOfMillis(ms1: Long, ms2: Long): Boolean {
        val interval = ms1 - ms2
        return interval < MILLIS_IN_DAY && interval > -1 * MILLIS_IN_DAY && toDay(ms1) == toDay(ms2)
    }


    private fun toDay(millis: Long): Long {
        // Adding the default zone's offset before dividing makes day numbers change at local
        // midnight rather than at UTC midnight.
        return (millis + TimeZone.getDefault().getOffset(millis)) / MILLIS_IN_DAY
    }


    fun strToDate(time: String?, pattern: String): Date? {
        // Empty input and the two literal strings checked here give null, as does any string the
        // pattern cannot parse.
        if (time.isNullOrEmpty() || time == "请选择" || time == "- -") return null
        val simpleDateFormat = SimpleDateFormat(pattern)
        return try {
            simpleDateFormat.parse(time)
        }catch (e: ParseException){
            null
        }
    }


    /**
     * Keeps only the clock part of a yyyy-MM-dd HH:mm string, so a value ending in 09:30 yields
     * 09:30.
     */
    fun getPicTime(time:String?):String?{
        if (time.isNullOrEmpty() || time == "请选择" || time == "- -") return null
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val t = SimpleDateFormat("HH:mm")
        return try {
            t.format(simpleDateFormat.parse(time) ?: return null)
        }catch (e: Exception){
            null
        }
    }

    /**
     * Keeps only the date part of the same input format. Returns null on empty or unparsable
     * input.
     */
    fun getPicDate(time:String?):String?{
        if (time.isNullOrEmpty()) return null
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val t = SimpleDateFormat("yyyy-MM-dd")
        return try {
            t.format(simpleDateFormat.parse(time) ?: return null)
        }catch (e: Exception){
            null
        }
    }

    /**
     * Treats time as seconds and writes minutes:seconds with two-digit padding, so 125 gives 02:05
     * and 7 gives 00:07.
     */
    fun calculateTime(time: Int): String {
        return if (time > 60) { //秒数是否有大于1分钟 xx:00
            val hh = time / 60
            val mm = time % 60
            val strhh = if (hh in 0..9) "0$hh" else hh.toString() + ""
            val strmm = if (mm in 0..9) ":0" + mm else ":$mm"
            "$strhh$strmm"
        } else if (time < 60) { //秒数是否有小于1分钟 00:xx
            val mm = time
            val strmm = if (mm in 0..9) "00:0" + mm else "00:$mm"
            strmm
        } else {
            "00:00"
        }
    }

    /**
     * Uses the same layout for a millisecond input. 125000 gives minutes 2 and seconds 5, so
     * 02:05, and any milliseconds under a second are dropped.
     */
    fun calculateTimes(time: Int): String {
        return if (time > 60000) { //秒数是否有大于1分钟 xx:00
            val hh = time / 60000
            val mm1 = time % 60000
            val strhh = if (hh in 0..9) "0$hh" else hh.toString() + ""
            var strmm:String
            var mm2:Int
            val ss = mm1 / 1000
            if (ss in 0..9) {
                strmm = ":0"
                mm2 = ss
            }else{
                strmm = ":"
                mm2 = ss
            }
            "$strhh$strmm$mm2"
        } else if (time < 60000) { //秒数是否有小于1分钟 00:xx
            val mm = time/1000
            val strmm = if (mm in 0..9) "00:0" + mm else "00:$mm"
            strmm
        } else {
            "00:00"
        }
    }

    @SuppressLint("DefaultLocale")
    fun getTimeStrBySecond(s: Int): String {
        var second = s
        if (second <= 0) {
            return "00:00:00"
        }

        val hour = second / HOUR_SECOND
        if (hour > 0) {
            second = second - hour * HOUR_SECOND
        }

        val minute = second / MINUTE_SECOND
        val seconds: Int
        seconds = if (minute > 0) {
            (second - minute * MINUTE_SECOND) / 1000
        } else {
            second / 1000
        }

        val builder = StringBuilder()
        builder.append(if (hour >= 10) "$hour" else "0$hour")
        builder.append(":")
        builder.append(if (minute >= 10) "$minute" else "0$minute")
        builder.append(":")
        builder.append(if (seconds >= 10) "$seconds" else "0$seconds")
        return builder.toString()

    }


    /**
     * Rewrites a yyyy年MM月dd日 date as yyyy-MM-dd. Returns null on empty or unparsable input.
     */
    fun valueToDateStr(time: String?): String? {
        if (time.isNullOrEmpty()) return null
        val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")
        val t = SimpleDateFormat("yyyy-MM-dd")
        return try {
            t.format(simpleDateFormat.parse(time) ?: return null)
        }catch (e: Exception){
            null
        }
    }

    /**
     * DateFormat.parse reads only the leading year, so a yyyy-MM-dd string also yields its year. A
     * string that does not start with a year gives -1.
     */
    fun getDataTimeYear(time: String): String{
        try {
            var sdf = SimpleDateFormat("yyyy")
            val calendar = Calendar.getInstance()
            calendar.time = sdf.parse(time)
            return calendar.get(Calendar.YEAR).toString()
        }catch (e: Exception){
            return "-1"
        }

    }

    /**
     * Returns today minus time days as yyyy-MM-dd. A negative time moves the date forward.
     */
    fun getDateDay(time:Int):String{
        var starttime= ""
        var sdf = SimpleDateFormat("yyyy-MM-dd")
        var starttimes = Date()
        val calendar = Calendar.getInstance()
        calendar.time = starttimes
        calendar.add(Calendar.DATE,-time)
        starttime = sdf.format(calendar.time)
        return starttime
    }

    /**
     * Month subtraction keeps the day of the month where it can and otherwise clamps to the
     * month's last day. A 31st minus one month, landing in a 30-day month, gives the 30th.
     */
    fun getDateMonth(time:Int):String{
        var starttime= ""
        var sdf = SimpleDateFormat("yyyy-MM-dd")
        var starttimes = Date()
        val calendar = Calendar.getInstance()
        calendar.time = starttimes
        calendar.add(Calendar.MONTH,-time)
        starttime = sdf.format(calendar.time)
        return starttime
    }

    /**
     * True when startTime is today or earlier. Both values are parsed to midnight, so the time of
     * day is ignored, and a parse failure leaves the result false.
     */
    fun timeCompare(startTime:String):Boolean{
        var zero= false
        try {
            var sdf = SimpleDateFormat("yyyy-MM-dd")
            var starttime = sdf.parse(startTime)
            var currtime =sdf.parse(dateShort)
            if (starttime.time <= currtime.time){
                zero = true
            }
        }catch (e: Exception){

        }
        return zero
    }

}
