/*
 * Scans text for Chinese date and time words and turns each run of them into a java.util.Date held
 * in a ParsedTimeUnit. parse first converts numerals. It then walks the converted text one
 * position at a time, takes the first of the twelve patterns that matches and passes isValid, and
 * groups neighbouring words into one expression. resolve writes each expression's words into
 * year-to-second slots and fills the rest from the current time or from their least values. When
 * preferFuture is set, it may also push a passed moment forward. target and timeUnit hold the last
 * call's results and are overwritten by the next parse.
 */
package app.time.slot;

import app.time.period.TimeOfDay;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the time expressions in a task title typed or spoken in Chinese ("明天下午3点开会",
 * "下周一", "3天后", "5月20号", "晚上八点半") and resolves each to a moment. Chinese numerals are
 * turned into digits first; that text is the target, and each unit's text is a part of it.
 * Words that follow each other, or are joined only by "的" or spaces, make one expression.
 */
public class NaturalDateParser {
    /**
     * OFFSET is an amount ahead of now, such as '3天后' or '2小时以后'. Hour and minute amounts move the
     * clock, while larger units move only the date.
     */
    private static final int OFFSET = 0;
    private static final int HALF_HOUR_OFFSET = 1;
    private static final int YEAR = 2;
    private static final int RELATIVE_YEAR = 3;
    private static final int RELATIVE_MONTH = 4;
    /**
     * MONTH_DAY is a month with an optional day, such as '5月20号'; DAY is a day alone, such as
     * '20号'.
     */
    private static final int MONTH_DAY = 5;
    private static final int DAY = 6;
    private static final int RELATIVE_DAY = 7;
    /**
     * WEEKDAY names a day of some week, such as '下周三' or '周末'; WEEK is a week with no day, such as
     * '下周'.
     */
    private static final int WEEKDAY = 8;
    private static final int WEEK = 9;
    /**
     * PERIOD is a part of the day, which either shifts a clock hour or supplies one; CLOCK is an
     * hour with optional minutes.
     */
    private static final int PERIOD = 10;
    private static final int CLOCK = 11;

    /**
     * Tried in this order at each position of the target; the index is the kind above.
     */
    private static final Pattern[] PATTERNS = {
            Pattern.compile("(\\d{1,3})个?(年|月|周|星期|礼拜|天|日|小时|钟头|分钟)(?:以后|之后|后)"),
            Pattern.compile("半个?(?:小时|钟头)(?:以后|之后|后)"),
            Pattern.compile("(\\d{4})年"),
            Pattern.compile("(今|明|后|去|前)年"),
            Pattern.compile("(本|这个?|下个?|上个?)月(?:(\\d{1,2})[日号])?"),
            Pattern.compile("(\\d{1,2})月(?:(\\d{1,2})[日号]?)?"),
            Pattern.compile("(\\d{1,2})[日号]"),
            Pattern.compile("大后天|后天|明天|明日|明早|明晚|今天|今日|今早|今晚|大前天|前天|昨天|昨日|昨晚"),
            Pattern.compile("(下下个?|下个?|上个?|这个?|本)?(?:周|星期|礼拜)([1-7日天末])"),
            Pattern.compile("(下下个?|下个?|上个?|这个?|本)(?:周|星期|礼拜)"),
            Pattern.compile("凌晨|清晨|早上|早晨|上午|中午|午后|下午|傍晚|晚上|夜里|夜间|半夜|深夜"),
            Pattern.compile("(\\d{1,2})(?:[:：](\\d{2})|[点时](?:(半)|([13])刻|(\\d{1,2})分?|整)?)")
    };

    /**
     * A character's position in this string is its digit value; '〇' and '两' are handled separately
     * in numeral.
     */
    private static final String NUMERALS = "零一二三四五六七八九";

    /**
     * resolve reads this on every parse, so it must be set before parse to take effect.
     */
    private boolean preferFuture = false;
    private String target = "";
    private ParsedTimeUnit[] timeUnit = new ParsedTimeUnit[0];

    /**
     * The rules are built into this class, so the path of a rules file is not read.
     */
    public NaturalDateParser(String rulesPath) {
    }

    /**
     * With true, a time that names no year, month or day and has already passed moves to its next
     * turn: "3点" after three o'clock becomes 15:00 today, or 3:00 tomorrow once that has passed
     * too; "周一" means the coming Monday, "5号" the next 5th, "3月1日" the next 1 March.
     */
    public void setPreferFuture(boolean preferFuture) {
        this.preferFuture = preferFuture;
    }

    /**
     * Returns the text after numeral conversion, so '三点' comes back as '3点'. Unit texts are cut
     * from this string, not from the input.
     */
    public String getTarget() {
        return target;
    }

    /**
     * The expressions found by the last parse, in the order of the text; empty when none.
     */
    public ParsedTimeUnit[] getTimeUnit() {
        return timeUnit;
    }

    /**
     * Null is treated as empty and gives no units. Matching is greedy: scanning resumes after each
     * accepted word, so words never overlap.
     */
    public void parse(String text) {
        target = normalize(text == null ? "" : text);
        List<ParsedTimeUnit> units = new ArrayList<>();
        List<Integer> kinds = new ArrayList<>();
        List<MatchResult> tokens = new ArrayList<>();
        // start and end bound the expression being built, while kinds and tokens hold its words in
        // order.
        int start = 0;
        int end = 0;
        int i = 0;
        while (i < target.length()) {
            MatchResult found = null;
            int kind = -1;
            // A word never starts inside a run of digits.
            boolean inNumber = i > 0 && Character.isDigit(target.charAt(i - 1)) && Character.isDigit(target.charAt(i));
            // For '123号', DAY fails at '1' because three digits come before '号'. The inNumber
            // check then stops '23号' from being read as the 23rd. Pattern order settles clashes:
            // '3月后' is taken by OFFSET before MONTH_DAY could read it as March.
            for (int k = 0; k < PATTERNS.length && !inNumber; k++) {
                Matcher matcher = PATTERNS[k].matcher(target);
                matcher.region(i, target.length());
                // isValid runs after the regex has matched and the regex does not backtrack, so
                // '5月40号' is rejected whole rather than read as '5月'.
                if (matcher.lookingAt() && isValid(k, matcher)) {
                    found = matcher.toMatchResult();
                    kind = k;
                    break;
                }
            }
            if (found == null) {
                i++;
                continue;
            }
            // Any gap holding more than '的' or whitespace closes the current expression. So
            // '明天的下午3点' forms one unit, while '明天和后天' forms two.
            if (!tokens.isEmpty() && !target.substring(end, i).matches("[的\\s]*")) {
                addUnit(units, start, end, kinds, tokens);
                kinds.clear();
                tokens.clear();
            }
            if (tokens.isEmpty()) {
                start = i;
            }
            kinds.add(kind);
            tokens.add(found);
            end = found.end();
            i = end;
        }
        // Flushes the last expression, which no following word closed.
        if (!tokens.isEmpty()) {
            addUnit(units, start, end, kinds, tokens);
        }
        timeUnit = units.toArray(new ParsedTimeUnit[0]);
    }

    private void addUnit(List<ParsedTimeUnit> units, int start, int end, List<Integer> kinds, List<MatchResult> tokens) {
        // An expression that resolves to no valid moment, such as '2月30号', is dropped without
        // leaving a unit.
        DateTime date = resolve(kinds, tokens);
        if (date != null) {
            // The text comes from target, so it shows digits in place of numerals.
            units.add(new ParsedTimeUnit(target.substring(start, end), date.toDate()));
        }
    }

    /**
     * Only kinds with free-form numbers are checked. For CLOCK, group 2 is minutes after a colon
     * and group 5 is minutes after '点'.
     */
    private static boolean isValid(int kind, Matcher matcher) {
        switch (kind) {
            case RELATIVE_MONTH:
                return matcher.group(2) == null || inRange(matcher.group(2), 1, 31);
            case MONTH_DAY:
                return inRange(matcher.group(1), 1, 12) && (matcher.group(2) == null || inRange(matcher.group(2), 1, 31));
            case DAY:
                return inRange(matcher.group(1), 1, 31);
            case CLOCK:
                // Hour 24 is allowed; resolve later turns it into midnight at the end of the day.
                return inRange(matcher.group(1), 0, 24)
                        && (matcher.group(2) == null || inRange(matcher.group(2), 0, 59))
                        && (matcher.group(5) == null || inRange(matcher.group(5), 0, 59));
            default:
                return true;
        }
    }

    /**
     * Only ever called on groups of one or two digits, so parseInt always gets a valid number.
     */
    private static boolean inRange(String number, int min, int max) {
        int value = Integer.parseInt(number);
        return value >= min && value <= max;
    }

    /**
     * Fills the six slots (year, month, day, hour, minute, second) from the words of one
     * expression. Slots above the first one named come from now, slots below it start at their
     * least value. Returns null when the words name no valid moment.
     */
    private DateTime resolve(List<Integer> kinds, List<MatchResult> tokens) {
        // now is read once, so every word of the expression works from the same instant.
        DateTime now = new DateTime();
        LocalDate today = now.toLocalDate();
        // The checks below treat -1 as a slot that no word set.
        int[] slots = new TimeSlots().slots;
        // period is applied only after all words are read, so '3点下午' and '下午3点' both give 15:00.
        TimeOfDay period = null;
        for (int n = 0; n < tokens.size(); n++) {
            MatchResult m = tokens.get(n);
            String word = m.group();
            switch (kinds.get(n)) {
                case OFFSET: {
                    int count = Integer.parseInt(m.group(1));
                    String unit = m.group(2);
                    if (unit.equals("小时") || unit.equals("钟头")) {
                        // Only hour and minute amounts set the clock. The other units set just the
                        // date, so '3天后' on its own lands at 00:00 of that day.
                        setDateTime(slots, now.plusHours(count));
                    } else if (unit.equals("分钟")) {
                        setDateTime(slots, now.plusMinutes(count));
                    } else if (unit.equals("年")) {
                        setDate(slots, today.plusYears(count));
                    } else if (unit.equals("月")) {
                        setDate(slots, today.plusMonths(count));
                    } else if (unit.equals("天") || unit.equals("日")) {
                        setDate(slots, today.plusDays(count));
                    } else {
                        // The units left here are 周, 星期 and 礼拜, all counted as weeks.
                        setDate(slots, today.plusWeeks(count));
                    }
                    break;
                }
                case HALF_HOUR_OFFSET:
                    setDateTime(slots, now.plusMinutes(30));
                    break;
                case YEAR:
                    slots[0] = Integer.parseInt(m.group(1));
                    break;
                case RELATIVE_YEAR:
                    // The position in '前去今明后' minus 2 gives the year offset: '前' -2, '去' -1, '今'
                    // 0, '明' 1, '后' 2.
                    slots[0] = today.getYear() + "前去今明后".indexOf(m.group(1)) - 2;
                    break;
                case RELATIVE_MONTH: {
                    // Shifting the whole month first lets the year carry over: '下个月' said in
                    // December gives January of the next year.
                    LocalDate month = today.plusMonths(shift(m.group(1)));
                    slots[0] = month.getYear();
                    slots[1] = month.getMonthOfYear();
                    if (m.group(2) != null) {
                        // The day is not checked against the month here. '下月31号' in a month of 30
                        // days fails later, when the DateTime is built.
                        slots[2] = Integer.parseInt(m.group(2));
                    }
                    break;
                }
                case MONTH_DAY:
                    // No year is set, so the year comes from now when slots are filled below.
                    slots[1] = Integer.parseInt(m.group(1));
                    if (m.group(2) != null) {
                        slots[2] = Integer.parseInt(m.group(2));
                    }
                    break;
                case DAY:
                    slots[2] = Integer.parseInt(m.group(1));
                    break;
                case RELATIVE_DAY:
                    // Words like '明早' and '今晚' also carry a part of the day, which acts as if a
                    // period word followed.
                    setDate(slots, today.plusDays(dayShift(word)));
                    if (word.endsWith("早")) {
                        period = TimeOfDay.early_morning;
                    } else if (word.endsWith("晚")) {
                        period = TimeOfDay.lateNight;
                    }
                    break;
                case WEEKDAY: {
                    // Digits 1 to 7 map to Monday through Sunday. '日' and '天' are not digits and
                    // give 7, while '末' gives 6.
                    int dayOfWeek = "1234567".indexOf(m.group(2)) + 1;
                    if (dayOfWeek == 0) {
                        dayOfWeek = m.group(2).equals("末") ? 6 : 7;
                    }
                    // Counts from this week's Monday. On a Wednesday, '周一' is two days back and
                    // '下周一' five days ahead.
                    LocalDate date = today.withDayOfWeek(1).plusWeeks(shift(m.group(1))).plusDays(dayOfWeek - 1);
                    // Only a bare '周X' moves forward. With a prefix such as '这周一', the named week
                    // is kept even when that day has passed.
                    if (m.group(1) == null && preferFuture && date.isBefore(today)) {
                        date = date.plusWeeks(1);
                    }
                    setDate(slots, date);
                    break;
                }
                case WEEK: {
                    // "下周" alone means the Monday of that week, "这周" today.
                    int weeks = shift(m.group(1));
                    setDate(slots, weeks == 0 ? today : today.withDayOfWeek(1).plusWeeks(weeks));
                    break;
                }
                case PERIOD:
                    period = period(word);
                    break;
                case CLOCK: {
                    // Minutes come from whichever form matched: '8:05' gives 5, '8点半' 30, '8点3刻'
                    // 45, '8点20分' 20, and '8点' or '8点整' 0.
                    slots[3] = Integer.parseInt(m.group(1));
                    if (m.group(2) != null) {
                        slots[4] = Integer.parseInt(m.group(2));
                    } else if (m.group(3) != null) {
                        slots[4] = 30;
                    } else if (m.group(4) != null) {
                        slots[4] = Integer.parseInt(m.group(4)) * 15;
                    } else if (m.group(5) != null) {
                        slots[4] = Integer.parseInt(m.group(5));
                    } else {
                        slots[4] = 0;
                    }
                    break;
                }
            }
        }

        // A part of the day with no clock hour supplies its own hour and sets minute 0. With a
        // clock hour, it converts that hour to 24-hour form.
        if (period != null) {
            if (slots[3] == -1) {
                slots[3] = period.getHourTime();
                slots[4] = 0;
            } else {
                slots[3] = hourIn(period, slots[3]);
            }
        }

        // first is the highest of year through minute that any word set; seconds are not
        // considered.
        int first = -1;
        for (int k = 0; k < 5; k++) {
            if (slots[k] != -1) {
                first = k;
                break;
            }
        }
        if (first == -1) {
            return null;
        }
        // Slots above first come from now, and those below drop to their least value. So '20号'
        // alone means 00:00 on the 20th of this month and year.
        int[] current = {now.getYear(), now.getMonthOfYear(), now.getDayOfMonth(), now.getHourOfDay(), now.getMinuteOfHour()};
        int[] least = {0, 1, 1, 0, 0};
        for (int k = 0; k < 5; k++) {
            if (slots[k] == -1) {
                slots[k] = k < first ? current[k] : least[k];
            }
        }
        slots[5] = 0;

        DateTime date;
        // Joda rejects impossible fields, such as day 31 in April, with an
        // IllegalArgumentException, and this turns into a null result.
        try {
            // Hour 24 is midnight at the end of the day.
            date = new DateTime(slots[0], slots[1], slots[2], slots[3] % 24, slots[4], slots[5]).plusDays(slots[3] / 24);
        } catch (IllegalArgumentException e) {
            return null;
        }

        // These moves apply only with preferFuture on and a moment already past. When first is 0,
        // nothing moves, so '昨天' or '去年' stay in the past.
        if (preferFuture && date.isBefore(now)) {
            // A bare hour from 1 to 11 that passed today reads as its afternoon twin if that is
            // still ahead. '9点' at 14:00 becomes 21:00, but at 22:00 it falls through to the
            // next-day move.
            if (period == null && slots[3] > 0 && slots[3] < 12 && date.toLocalDate().equals(today)
                    && date.plusHours(12).isAfter(now)) {
                date = date.plusHours(12);
            } else if (first == 1) {
                date = date.plusYears(1);
            } else if (first == 2) {
                // A day named without a month steps to the next month that has that day. Joda
                // clamps the day in shorter months, so a passed '31号' skips every month shorter
                // than 31 days.
                int months = 1;
                while (date.plusMonths(months).getDayOfMonth() != date.getDayOfMonth()) {
                    months++;
                }
                date = date.plusMonths(months);
            } else if (first == 3) {
                // A passed clock time with no date moves to the same time tomorrow.
                date = date.plusDays(1);
            }
        }
        return date;
    }

    private static void setDate(int[] slots, LocalDate date) {
        slots[0] = date.getYear();
        slots[1] = date.getMonthOfYear();
        slots[2] = date.getDayOfMonth();
    }

    private static void setDateTime(int[] slots, DateTime time) {
        setDate(slots, time.toLocalDate());
        slots[3] = time.getHourOfDay();
        slots[4] = time.getMinuteOfHour();
    }

    /**
     * Weeks or months from this one: "下下" 2, "下" 1, "上" -1, "这", "本" or none 0.
     */
    private static int shift(String prefix) {
        if (prefix == null) {
            return 0;
        } else if (prefix.startsWith("下下")) {
            return 2;
        } else if (prefix.startsWith("下")) {
            return 1;
        } else if (prefix.startsWith("上")) {
            return -1;
        }
        return 0;
    }

    /**
     * Only '明…' and '昨…' words are matched by prefix. Every other word is compared whole, and the
     * 今 words fall through to 0.
     */
    private static int dayShift(String word) {
        if (word.equals("大后天")) {
            return 3;
        } else if (word.equals("后天")) {
            return 2;
        } else if (word.startsWith("明")) {
            return 1;
        } else if (word.equals("大前天")) {
            return -3;
        } else if (word.equals("前天")) {
            return -2;
        } else if (word.startsWith("昨")) {
            return -1;
        }
        return 0;
    }

    /**
     * Words not listed, namely '晚上', '夜里' and '夜间', fall to lateNight.
     */
    private static TimeOfDay period(String word) {
        switch (word) {
            case "凌晨":
                return TimeOfDay.day_break;
            case "清晨":
            case "早上":
            case "早晨":
                return TimeOfDay.early_morning;
            case "上午":
                return TimeOfDay.morning;
            case "中午":
                return TimeOfDay.noon;
            case "午后":
            case "下午":
                return TimeOfDay.afternoon;
            case "傍晚":
                return TimeOfDay.night;
            case "半夜":
            case "深夜":
                return TimeOfDay.midNight;
            default:
                return TimeOfDay.lateNight;
        }
    }

    /**
     * The 24-hour hour of a clock hour said with a part of the day: "下午3点" 15, "中午1点" 13,
     * "晚上12点" 24, "凌晨12点" 0.
     */
    private static int hourIn(TimeOfDay period, int hour) {
        switch (period) {
            case afternoon:
            case night:
            case lateNight:
                return hour < 12 ? hour + 12 : (hour == 12 && period != TimeOfDay.afternoon ? 24 : hour);
            case noon:
                return hour < 6 ? hour + 12 : hour;
            // For midNight, hours 6 to 12 are read as evening: '半夜11点' gives 23 and '半夜2点' stays
            // 2. For noon, '中午11点' stays 11.
            case midNight:
                return hour >= 6 && hour <= 12 ? hour + 12 : hour;
            case day_break:
                return hour == 12 ? 0 : hour;
            default:
                return hour;
        }
    }

    /**
     * Turns each run of Chinese numerals into digits: "三" 3, "十五" 15, "二十一" 21, "两" 2,
     * "二〇二五" 2025. A run it cannot read stays as it is.
     */
    private static String normalize(String text) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            int j = i;
            // A run is any stretch of numeral characters and '十'. It is read as a whole, so '二十一'
            // is converted at once rather than digit by digit.
            while (j < text.length() && (numeral(text.charAt(j)) >= 0 || text.charAt(j) == '十')) {
                j++;
            }
            if (j == i) {
                out.append(text.charAt(i));
                i++;
            } else {
                out.append(toNumber(text.substring(i, j)));
                i = j;
            }
        }
        return out.toString();
    }

    /**
     * Returns -1 for anything that is not a numeral; '十' is not one here and is handled by
     * toNumber.
     */
    private static int numeral(char c) {
        if (c == '〇') {
            return 0;
        } else if (c == '两') {
            return 2;
        }
        return NUMERALS.indexOf(c);
    }

    private static String toNumber(String run) {
        int ten = run.indexOf('十');
        // Without '十', each character becomes one digit, so '二〇二五' gives 2025.
        if (ten == -1) {
            StringBuilder digits = new StringBuilder();
            for (int k = 0; k < run.length(); k++) {
                digits.append(numeral(run.charAt(k)));
            }
            return digits.toString();
        }
        String units = run.substring(ten + 1);
        // Only forms up to 99 are converted. '十二三', '三四十' and '零十' come back unchanged.
        if (ten > 1 || units.length() > 1 || units.indexOf('十') != -1 || (ten == 1 && numeral(run.charAt(0)) == 0)) {
            return run;
        }
        // A leading '十' counts as one ten: '十' gives 10, '十五' 15 and '三十' 30.
        int tens = ten == 0 ? 1 : numeral(run.charAt(0));
        return String.valueOf(tens * 10 + (units.isEmpty() ? 0 : numeral(units.charAt(0))));
    }
}
