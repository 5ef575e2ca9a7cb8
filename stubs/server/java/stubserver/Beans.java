/*
 * Stand-in for the app's servers, for running and testing on this machine: the JSON shapes.
 * Each spec lists the fields of one Kotlin bean in module_core/bean (the wire contract), with a
 * default used when the seed record has no value, so non-null Kotlin fields never arrive null.
 * Spec tokens: "name" string "", "name=V" string V, "name#" number, "name?" boolean,
 * "name[]" array, "name{}" object, "name~" copied only when present (nullable field).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.HashMap;
import java.util.Map;

final class Beans {
  private Beans() {}

  static final Map<String, String> SPECS = new HashMap<>();

  static {
    // Fields shared by the course-like beans (CourseData, MainHomeAdLive, ZLive, JigouInfoCompulsoryCourse);
    // a later token of the same name overrides.
    String common = "baseStudentNum=0 categoryId=0 coinPrice=0 courseShow=1 createdTime=0 hitBaseNum=0 hitNum=0 id"
      + " isShowHalfPrice=0 largePicture lessonNum=0 listShow=1 locked=0 maxStudentNum=0 middlePicture opensearch=1"
      + " originCoinPrice=0 originPrice=0 parentId=0 price=0 rating=0 ratingNum=0 serializeMode=none"
      + " showStudentNumType=opened smallPicture status=published studentBaseNum=0 subtitle title type=normal"
      + " updatedTime=0 userId=1 vipLevelId=0 watchBaseLimit=0 watchLimit=0 buyExpiryTime=0 buyable=1"
      + " courseCreditShowable=0 credit=0 discount=10 discountId=0 expiryDay=0 expiryMode=forever giveCredit=0 income=0"
      + " maxRate=100 recommendedTime=0";
    SPECS.put("course", common + " about baseHitNum=0 category~ coinName hasBuy? hbConfig~ lessonDownloadCount#"
      + " lessonDownloadUrl~ learnedNum=0 memberLearnedNum=0 priceType=RMB studentNum=0 tags[] time vipExclusive?"
      + " vipLevel~ vipPrice=0");
    SPECS.put("category", "code description groupId=1 icon id name orgCode=1. orgId=1 parentId=0 path weight=0");
    SPECS.put("courseCategory", "id code name icon path weight=0 groupId=1 description depth=1 childs~ isVipCategory#");
    SPECS.put("menu", "action=none name params sort url");
    SPECS.put("banner", "url action=none params");
    SPECS.put("ad", "action=none params updateTime=0 url");
    SPECS.put("popup", "action=none params updateTime# url~");
    SPECS.put("activity", "action=none activity_logo~ params path updateTime=0");
    SPECS.put("board", "background courseData[] introduction title topTitle");
    SPECS.put("live", common + " approval=0 baseHitNum=0 lessonNum=1 noteNum=0 orgCode=1. studentNum# tags[]"
      + " teacherIds[] type=zlive vipPrice=0 zLiveProfile~");
    SPECS.put("zlive", common + " about type=zlive lessonNum=1 tags[] address studentNum# hitNum# baseHitNum=0 vipPrice=0"
      + " zlive_profile");
    SPECS.put("profile", "backlink courseId createdTime=0 endTime=0 hotnum=0 id liveconfig livetime=0 opensearch=1"
      + " playbackViewState=0 startTime=0 startcover state~ title updatedTime=0 userId=1 watchauth~");
    SPECS.put("state", "days=0 endTime dayLabel startTime state=prepare");
    SPECS.put("playback", "id courseId chapterId=0 number=1 seq=1 free=0 status=published title summary tags~"
      + " type=video content giveCredit=0 requireCredit=0 mediaId=0 mediaSource=self mediaName mediaUri~"
      + " homeworkId=0 exerciseId=0 length=0 materialNum=0 quizNum=0 learnedNum=0 viewedNum=0 startTime=0 endTime=0"
      + " memberNum=0 replayStatus=generated maxOnlineNum=0 liveProvider=0 userId=1 createdTime=0 updatedTime=0"
      + " copyId=0 testMode=normal testStartTime=0 finishedPercentage=0 pullUrl pushUrl liveType=0 pullUrlHigh~"
      + " aliyunMediaId playback_type=0 frontHidden=0");
    SPECS.put("lesson", "aliyunMediaId chapterId=0 content copyId=0 courseId createdTime=0 doTimes=0 endTime=0"
      + " exerciseId=0 finishedPercentage=0 free# frontHidden=0 giveCredit=0 homeworkId=0 id# itemType=lesson"
      + " learnedNum=0 length=0 liveProvider=0 materialNum=0 mediaId=0 mediaName mediaSource=self mediaUri"
      + " memberNum=0 number=1 parentId=0 playback_type=0 quizNum=0 remainderTime# replayStatus=ungenerated seq=1"
      + " startTime=0 status=published storageType=cloud summary testMode=normal testStartTime=0 title vid"
      + " playAuth{} type=video updatedTime=0 userId=1 viewedNum=0 mediaStorage=cloud watchTime=0 studyStatus=none");
    SPECS.put("jcourse", common + " studyStatus category~ coinPrice=0 compulsory=0 courseCreditShowable=1"
      + " creditState=0 daysOfNotifyBeforeDeadline=0 deadlineNotify=none finishedPercentage=0 freeEndTime=0"
      + " freeStartTime=0 length lessonDownloadCount=0 localJigouId=0 locationId=0 noteNum=0 orgCode=1. orgId=1"
      + " organ_course_id=0 recommended=0 recommendedSeq=0 singleBuy=1 studentNum# tryLookTime=0 tryLookable=0"
      + " useInClassroom=single");
    SPECS.put("jcategory", "code icon id name");
    SPECS.put("organ", "assistantIds[] auditorNum=0 baseStudentNum=0 buyable=1 canElective=1 canEnable=1 categoryId=0"
      + " certificatelink certificatenotice certificateurl classroomCredit=0 classroomJoinAudit=0"
      + " classroomPriceShowable=1 code courseCreditShowable=1 courseNum=0 coursePriceShowable=1 cover createdTime=0"
      + " datadbshow=0 lbdbshow=0 lvbeiUrl gptUrl datadbUrl electiveCredit# expiryMode=forever expiryValue=0"
      + " finishedPercentage=0 gptshow=0 headTeacherId=0 hitNum=0 id income=0 joinSetting=1 largePicture learnmode=0"
      + " lessonNum=0 loginCover logo managerIds[] maxRate=100 middlePicture mode=0 myCredit# noteNum=0 orgCode=1."
      + " orgId=1 postNum=0 price=0 private=0 rating=0 ratingNum=0 recommended=0 recommendedSeq=0 recommendedTime=0"
      + " showable=1 smallPicture status=published studentNum=0 targetType=classroom threadNum=0 title updatedTime=0"
      + " vipLevelId=0");
    SPECS.put("jigouList", SPECS.get("organ").replace("#", "=0").replace("[]", ""));
    SPECS.put("coupon", "id code type=minus status=unused rate=0 batchId userId deadline=0 truePrice~"
      + " targetType=all targetId=0 orderId=0 orderTime=0 createdTime=0 fullDiscountPrice~ title name content"
      + " receiveTime=0");
    SPECS.put("card", "id cardId cardType=coupon deadline=0 useTime=0 status=receive userId createdTime=0 cardDetail{}");
    SPECS.put("template", "id name type=minus expireTime=0 description targetType=all targetId=0 rate=0"
      + " createdTime=0 category deadlineTime=0 categoryTarget isGot? course{}");
    SPECS.put("order", "amount=0 bank cashSn=0 coinAmount=0 coinRate=1 coupon couponDiscount=0 createdTime=0"
      + " discount=0 discountId=0 giftTo hbFqState=0 id invoiceTargetId=0 invoiceType isGift=0 note"
      + " orderType=normal paidTime=0 payMobile paySource=app payment=none priceType=RMB refundId=0 sellSource=app"
      + " sn status=created targetId targetType title token totalPrice=0 updatedTime=0 userId usersource=app");
    SPECS.put("vipLevel", "about appAbout categoryId=0 createdTime=0 description enabled=1 freeLearned=1 icon id"
      + " maxRate=100 monthPrice=0 name originPrice=0 picture seq=0 yearPrice=0");
    SPECS.put("homeVip", SPECS.get("vipLevel") + " deadline# deadlineTime# privileges[] levelId=0");
    SPECS.put("privilege", "equity icon");
    SPECS.put("member", "classroomId=0 courseId createdTime=0 deadline# deadlineTime# finishedTime=0 id isLearned=0"
      + " isVisible=1 joinedType=course lastLearnTime=0 lastViewTime=0 learnedNum=0 levelId=0 locked=0 noteNum=0"
      + " orderId=0 role=student sourceTarget sourceType=default updatedTime=0 userId");
    SPECS.put("joinstatus", "courseId deadline=0 id isLearned=0 joinedType=course userId");
    SPECS.put("hottag", "createdTime=0 hits=0 id ishot? keyword targetId=0 targetType=course updatedTime=0");
    SPECS.put("message", "id userId type=global batchId=0 createdTime=0 isRead=0 message targetId~ targetType~");
    SPECS.put("material", "copyId=0 courseId createdTime=0 description fileId=0 fileMime fileSize=0 fileUri id"
      + " lessonId=0 link source=coursematerial title type=course userId=1");
    SPECS.put("setting", "videoShopState=0 link h5shopcover shopcover state=0 teacherIds[] notices[] hotnum=0"
      + " customerShow=0");
    SPECS.put("cardSetting", "title desc courseId=0 vipId=0 image");
    SPECS.put("sms", "to captcha_code sms_last_time# csrf_token ACK~ sms_code~");
    SPECS.put("user", "id email verifiedMobile largeAvatar mobile nickname tryseegpt# tryseeyuandian# tryseeQxPage#"
      + " tryseezhiai# vip~");
    SPECS.put("userBean", "id nickname verifiedMobile avatar locked=0 freeLearned=0");
    SPECS.put("wxpay", "appid mch_id nonce_str prepay_id result_code=SUCCESS return_code=SUCCESS return_msg=OK"
      + " sign trade_type=APP code~ message");
    SPECS.put("recItem", "task_id tingwu_task_id title source device_id audio_file_path file_url~ duration_sec#"
      + " task_status transcript_status has_summary? summary_status created updated create_by update_by");
    SPECS.put("recDetail", SPECS.get("recItem") + " transcript~ summary~");
    SPECS.put("personal", "validity_data~ package_name member_ui_type# is_expired? use_info[]");
    SPECS.put("useInfo", "models number# use_number#");
    SPECS.put("filterRow", "_id 6583db5e7b01e07b2344c982 6583d8fd0713e6208d620bcf 665d8fdbb93c733451777c71=0 ctime"
      + " 6583d9954a369c9d59300d57 65b155fdb773655682d6b324 6583db5e7b01e07b2344c983 6583db5e7b01e07b2344c985");
  }

  /** The bean of the given kind, field by field from src (may be null), defaults filling the gaps. */
  static JsonObject bean(String kind, JsonObject src) {
    String spec = SPECS.get(kind);
    if (spec == null) throw new IllegalArgumentException(kind);
    JsonObject out = new JsonObject();
    for (String tok : spec.split(" ")) {
      int eq = tok.indexOf('=');
      String name = eq >= 0 ? tok.substring(0, eq) : tok.replaceAll("(\\[\\]|\\{\\}|[#?~])$", "");
      String type = eq >= 0 ? "=" : tok.substring(name.length());
      JsonElement v = src == null ? null : src.get(name);
      if (v != null && v.isJsonNull()) v = null;
      switch (type) {
        case "#":
          out.add(name, v == null ? new JsonPrimitive(0) : num(v));
          break;
        case "?":
          out.addProperty(name, v != null && truthy(v));
          break;
        case "[]":
          out.add(name, v == null ? new JsonArray() : v.deepCopy());
          break;
        case "{}":
          out.add(name, v == null ? new JsonObject() : v.deepCopy());
          break;
        case "~":
          if (v != null) out.add(name, v.deepCopy());
          break;
        default:
          String def = eq >= 0 ? tok.substring(eq + 1) : "";
          out.addProperty(name, v == null ? def : v.isJsonPrimitive() ? v.getAsString() : v.toString());
      }
    }
    return out;
  }

  static JsonElement num(JsonElement v) {
    if (!v.isJsonPrimitive()) return new JsonPrimitive(0);
    try {
      String s = v.getAsString().trim();
      if (s.isEmpty()) return new JsonPrimitive(0);
      double d = Double.parseDouble(s);
      return d == Math.rint(d) && Math.abs(d) < 9e15 ? new JsonPrimitive((long) d) : new JsonPrimitive(d);
    } catch (NumberFormatException e) {
      return new JsonPrimitive(0);
    }
  }

  static boolean truthy(JsonElement v) {
    if (!v.isJsonPrimitive()) return true;
    String s = v.getAsString();
    return s.equals("true") || s.equals("1");
  }

  // ---- small JSON helpers ----

  static String s(JsonObject o, String k) {
    if (o == null) return "";
    JsonElement v = o.get(k);
    return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
  }

  static long n(JsonObject o, String k) {
    String v = s(o, k);
    try {
      return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  static double d(String v) {
    try {
      return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  static JsonArray arr(JsonObject o, String k) {
    JsonElement v = o.get(k);
    if (v == null || !v.isJsonArray()) {
      v = new JsonArray();
      o.add(k, v);
    }
    return v.getAsJsonArray();
  }

  static JsonObject obj(JsonObject o, String k) {
    JsonElement v = o.get(k);
    if (v == null || !v.isJsonObject()) {
      v = new JsonObject();
      o.add(k, v);
    }
    return v.getAsJsonObject();
  }

  static JsonObject find(JsonArray a, String k, String v) {
    if (v == null) return null;
    for (JsonElement e : a) {
      if (e.isJsonObject() && v.equals(s(e.getAsJsonObject(), k))) return e.getAsJsonObject();
    }
    return null;
  }

  static boolean has(JsonArray a, String v) {
    for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsString().equals(v)) return true;
    return false;
  }

  static void remove(JsonArray a, String v) {
    for (int i = a.size() - 1; i >= 0; i--) {
      JsonElement e = a.get(i);
      if (e.isJsonPrimitive() && e.getAsString().equals(v)) a.remove(i);
    }
  }

  static JsonObject o(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
    return o;
  }

  static void put(JsonObject o, Object... kv) {
    for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
  }

  static JsonElement el(Object v) {
    if (v == null) return JsonNull.INSTANCE;
    if (v instanceof JsonElement) return (JsonElement) v;
    if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
    if (v instanceof Number) return new JsonPrimitive((Number) v);
    return new JsonPrimitive(String.valueOf(v));
  }

  /** A price as the app shows it: "199.00". */
  static String money(double v) {
    return String.format(java.util.Locale.ROOT, "%.2f", Math.max(0, v));
  }
}
