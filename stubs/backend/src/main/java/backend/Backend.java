// Part of the backend stand-in (stubs/backend): the in-memory state and the endpoints of the shipper app's
// REST backend. Every answer is the envelope {code, message, data}; lists are {list, total}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Backend {

    static class Err extends RuntimeException {
        final int code;

        Err(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final long DAY = 86400000L;
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "user/login", "dict/list", "dict/stump", "common/ad/list", "common/app/version"));

    private final JsonObject data;
    private final List<JsonObject> users, carriers, sources, contracts, waybills, bids, contacts, combinations, bankCards, bills, trucks;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileNames = new HashMap<>();
    private long nextId = 1000;
    private JsonObject me;
    private String message;
    private String base;

    Backend(JsonObject data) {
        this.data = data;
        users = list("users");
        carriers = list("carriers");
        sources = list("sources");
        for (JsonObject s : sources) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("sourceDefaults").entrySet()) {
                if (!s.has(e.getKey())) s.add(e.getKey(), e.getValue().deepCopy());
            }
            resolveRelativeDates(s, true);
        }
        contracts = list("contracts");
        waybills = list("waybills");
        bids = list("bids");
        contacts = list("contacts");
        combinations = list("combinations");
        bankCards = list("bankCards");
        bills = list("bills");
        trucks = list("trucks");
        for (List<JsonObject> rows : Arrays.asList(contracts, combinations)) rows.forEach(o -> resolveRelativeDates(o, false));
        for (List<JsonObject> rows : Arrays.asList(sources, contracts, combinations)) {
            rows.sort(Comparator.comparingDouble((JsonObject o) -> num(o, "createdTime")).reversed());
        }
        byte[] image = Base64.getDecoder().decode(str(data, "seedImage"));
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("seedFiles").entrySet()) {
            files.put(e.getKey(), image);
            fileNames.put(e.getKey(), e.getValue().getAsString());
        }
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    // Seed values "+2d"/"-1d" are days from today: "yyyyMMdd" for platform delivery dates, epoch ms otherwise.
    private void resolveRelativeDates(JsonObject o, boolean compactDates) {
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(o.entrySet())) {
            String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
            if (v.matches("[+-]\\d+d")) {
                int days = Integer.parseInt(v.substring(0, v.length() - 1));
                LocalDate day = LocalDate.now(ZONE).plusDays(days);
                if (!e.getKey().startsWith("delivery")) {
                    o.addProperty(e.getKey(), System.currentTimeMillis() + days * DAY);
                } else if (compactDates) {
                    o.addProperty(e.getKey(), day.format(DateTimeFormatter.BASIC_ISO_DATE));
                } else {
                    o.addProperty(e.getKey(), ms(day));
                }
            }
        }
    }

    Raw raw(String path) {
        if (path.startsWith("file/get/")) {
            String name = fileNames.getOrDefault(path.substring(9), "");
            String type = name.endsWith(".png") ? "image/png" : name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
            return new Raw(type, files.get(path.substring(9)));
        }
        JsonElement page = data.getAsJsonObject("pages").get(path);
        return page == null ? null : new Raw("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "</head><body>" + page.getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    JsonObject call(String path, Map<String, String> query, byte[] body, String contentType, String token, String base) {
        this.base = base;
        message = "操作成功";
        me = null;
        JsonObject envelope = new JsonObject();
        try {
            JsonElement in = JsonNull.INSTANCE;
            if (!path.equals("file/upload") && body.length > 0) {
                try {
                    in = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                } catch (JsonParseException e) {
                    throw err("请求格式错误");
                }
            }
            JsonObject q = in.isJsonObject() ? in.getAsJsonObject() : new JsonObject();
            query.forEach(q::addProperty);
            if (!PUBLIC.contains(path)) {
                String uid = token == null ? null : tokens.get(token);
                if (uid == null) throw new Err(401, "登录已失效，请重新登录");
                me = user(uid);
            }
            JsonElement out = route(path, q, in, body, contentType, token);
            envelope.addProperty("code", 200);
            envelope.addProperty("message", message);
            envelope.add("data", out);
        } catch (Err e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("message", e.getMessage());
        }
        return envelope;
    }

    private JsonElement route(String path, JsonObject q, JsonElement in, byte[] body, String contentType, String token) {
        switch (path) {
            case "user/login":
                return login(q);
            case "user/current":
                return session(me, token);
            case "user/logout":
                tokens.remove(token);
                message = "退出成功";
                return null;
            case "user/roles":
                return obj("userRoles", me.get("roles"));
            case "dict/list":
                return data.get("dicts");
            case "dict/stump": {
                JsonElement tree = data.getAsJsonObject("stump").get(need(q, "code", "字典编码"));
                if (tree == null) throw err("字典不存在：" + str(q, "code"));
                return tree;
            }
            case "common/ad/list":
                return ads(q);
            case "common/app/version":
                return version(q);
            case "file/upload":
                return upload(body, contentType);
            case "mt/cargo/release/query":
                return querySources(q);
            case "mt/cargo/release/add":
                return addSource(q);
            case "mt/cargo/release/detail":
                return viewSource(find(sources, need(q, "id", "货源ID"), "货源不存在"));
            case "mt/cargo/release/invalid":
                return revokeSource(q);
            case "mt/cargo/member/query": {
                if (!need(q, "cargoMemberId", "货方会员ID").equals(str(me, "memberId"))) throw err("货方会员不存在");
                return obj("biddingAuth", str(me, "biddingAuth"));
            }
            case "mt/mtCargoMatchRelease/shipper/page":
                return queryCombinations(q, false);
            case "mt/mtCargoMatchRelease/hall":
                return queryCombinations(q, true);
            case "mt/mtCargoMatchRelease/add":
                return saveCombination(q);
            case "mt/mtCargoMatchRelease/detail": {
                JsonObject c = byId(combinations, need(q, "id", "撮合货源ID"));
                if (c == null || !mine(c) && !"1".equals(str(c, "visibleStatus"))) throw err("撮合货源不存在");
                return viewCombination(c);
            }
            case "mt/mtCargoMatchRelease/invalid": {
                JsonObject c = find(combinations, need(q, "id", "撮合货源ID"), "撮合货源不存在");
                if ("A9".equals(str(c, "cargoMatchStatus"))) throw err("该撮合货源已作废");
                c.addProperty("cargoMatchStatus", "A9");
                message = "作废成功";
                return null;
            }
            case "mt/waybill/cargo/query": {
                String cargoId = find(sources, need(q, "cargoId", "货源ID"), "货源不存在").get("id").getAsString();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject w : waybills) {
                    if (cargoId.equals(str(w, "cargoId"))) rows.add(viewWaybill(w));
                }
                return page(rows, q);
            }
            case "mt/mtRunningTrajectory/page": {
                JsonObject w = find(waybills, need(q, "waybillId", "运单ID"), "运单不存在");
                List<JsonObject> rows = new ArrayList<>();
                if (unsetOrEqual(str(q, "carrierNo"), str(w, "carrierNo")) && w.has("track")) {
                    for (JsonElement dot : w.getAsJsonArray("track")) rows.add(obj("lat", dot.getAsJsonArray().get(0), "lng", dot.getAsJsonArray().get(1)));
                }
                return page(rows, q);
            }
            case "mt/waybill/invoice":
                return document(q, "invoice", "该运单暂无装货单据");
            case "mt/waybill/receipt":
                return document(q, "receipt", "该运单暂无回单");
            case "mt/bid/info":
                return bidInfo(find(sources, need(q, "sourceId", "货源ID"), "货源不存在"));
            case "mt/mtContactsInfo/page": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : contacts) {
                    if (mine(c)) rows.add(viewContact(c));
                }
                return page(rows, q);
            }
            case "mt/mtContactsInfo/add":
            case "mt/mtContactsInfo/update":
                return saveContact(q, path.endsWith("update"));
            case "mt/mtContactsInfo/del":
                return deleteContacts(in);
            case "mt/mtContactsInfo/getAreaCode":
                return areaCode(need(q, "address", "地址"));
            case "mt/mtConsignorAuthorization/getMtAppointVehicleByCargoMemberIdForMobile": {
                String key = nz(str(q, "keyWord"));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : carriers) {
                    if (unsetOrEqual(str(q, "transportType"), str(c, "transportType")) && (str(c, "realname").contains(key)
                            || str(c, "phone").contains(key) || str(c, "vehicleNum").contains(key))) {
                        rows.add(carrier(c));
                    }
                }
                return page(rows, q).get("list");
            }
            case "mt/consignment/contract/query":
                return queryContracts(q);
            case "mt/consignment/contract/getByCargoId": {
                JsonObject k = contractOf(find(sources, need(q, "id", "货源ID"), "货源不存在").get("id").getAsString());
                if (k == null) throw err("该货源暂无合同");
                return viewContract(k);
            }
            case "mt/consignment/contract/view":
                return viewContract(find(contracts, need(q, "id", "合同ID"), "合同不存在"));
            case "mt/consignment/contract/sign":
                return sign(q);
            case "bank/card/page":
            case "bill/page":
            case "truck/page": {
                List<JsonObject> rows = new ArrayList<>();
                List<JsonObject> all = path.startsWith("bank") ? bankCards : path.startsWith("bill") ? bills : trucks;
                for (JsonObject o : all) {
                    if (mine(o) && (!path.startsWith("bank") || !q.has("type") || num(q, "type") == num(o, "type"))) rows.add(o);
                }
                return page(rows, q);
            }
            case "bank/card/add":
                return addOwned(bankCards, q, 0, "realName", "持卡人姓名", "bankName", "开户银行", "cardNo", "银行卡号");
            case "bank/account/add":
                return addOwned(bankCards, q, 1, "accountName", "账户名称", "bankName", "开户银行", "accountNo", "银行账号");
            case "bill/add":
                return addOwned(bills, q, -1, "invoiceTitle", "发票抬头", "taxNo", "税号", "bankName", "开户银行", "bankAccount", "银行账号");
            default:
                if (path.startsWith("auth/")) return certify(path.substring(5), q);
                throw new Err(404, "接口不存在：" + path);
        }
    }

    // ---- users, certification ----

    private JsonElement login(JsonObject q) {
        String account = need(q, "account", "账号");
        String password = need(q, "password", "密码");
        for (JsonObject u : users) {
            JsonObject s = u.getAsJsonObject("session");
            if ((account.equals(str(s, "account")) || account.equals(str(s, "phone"))) && password.equals(str(u, "password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, uid(u));
                message = "登录成功";
                return session(u, token);
            }
        }
        throw err("账号或密码错误");
    }

    private static JsonObject session(JsonObject u, String token) {
        JsonObject s = u.getAsJsonObject("session").deepCopy();
        s.addProperty("token", token);
        return s;
    }

    private static String uid(JsonObject u) {
        return str(u.getAsJsonObject("session"), "userId");
    }

    private JsonObject user(String uid) {
        for (JsonObject u : users) {
            if (uid.equals(uid(u))) return u;
        }
        throw new Err(401, "登录已失效，请重新登录");
    }

    private JsonObject info() {
        return me.getAsJsonObject("session").getAsJsonObject("userInfo");
    }

    private JsonElement certify(String step, JsonObject q) {
        JsonObject s = me.getAsJsonObject("session");
        String self = uid(me);
        switch (step) {
            case "face/police": {
                String fileId = need(q, "fileId", "人脸照片");
                need(q, "personName", "姓名");
                if (!files.containsKey(fileId)) throw err("人脸照片不存在");
                if (!need(q, "idNo", "身份证号").matches("\\d{17}[\\dXx]")) throw err("身份证号格式不正确");
                // The similarity is high unless the person differs from an identity already on file.
                JsonObject ext = s.getAsJsonObject("entExtInfo");
                String known = info().get("userClassify").getAsInt() == 1
                        ? ext == null ? null : str(ext.getAsJsonObject("bizIdCardInfo"), "idNo") : str(info(), "certNo");
                message = "比对完成";
                return new JsonPrimitive(blank(known) || known.equalsIgnoreCase(str(q, "idNo")) ? 92.5 : 30.0);
            }
            case "idcard":
            case "company": {
                JsonObject card = q.getAsJsonObject(step.equals("idcard") ? "idCardInfo" : "bizIdCardInfo");
                if (card == null || blank(str(card, "idNo")) || blank(str(card, "name"))) throw err("请填写身份证信息");
                if (step.equals("idcard")) {
                    s.addProperty("realname", str(card, "name"));
                    info().addProperty("certNo", str(card, "idNo"));
                } else {
                    s.add("entExtInfo", obj("bizIdCardInfo", card));
                }
                s.addProperty("firstCertify", 1);
                message = "认证成功";
                return null;
            }
            case "owner":
            case "consignor":
            case "enterprise":
            case "account":
            case "face/ids": {
                if (!self.equals(str(q, "uid")) && !self.equals(str(q, "userId"))) throw err("用户不存在");
                boolean face = step.equals("face/ids");
                if (face && !q.has("faceVerifiedGidList")) throw err("请先完成人脸识别");
                me.add(face ? "faceVerifiedGidList" : step + "Certified", face ? q.get("faceVerifiedGidList") : new JsonPrimitive(true));
                // The consignor step certifies the shipper role (code 3).
                for (JsonElement r : me.getAsJsonArray("roles")) {
                    if (step.equals("consignor") && r.getAsJsonObject().get("code").getAsInt() == 3) r.getAsJsonObject().addProperty("isAuth", true);
                }
                message = "提交成功";
                return null;
            }
            default:
                throw new Err(404, "接口不存在：auth/" + step);
        }
    }

    private JsonElement addOwned(List<JsonObject> rows, JsonObject q, int type, String... fields) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) o.addProperty(fields[i], need(q, fields[i], fields[i + 1]));
        if (q.has("cardNo") && !str(q, "cardNo").matches("\\d{12,19}")) throw err("银行卡号格式不正确");
        o.addProperty("id", newId());
        o.addProperty("ownerId", uid(me));
        if (type >= 0) o.addProperty("type", type);
        rows.add(0, o);
        message = "添加成功";
        return null;
    }

    // ---- common: ads, version, files ----

    private JsonElement ads(JsonObject q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            boolean match = true;
            for (String key : new String[]{"app", "scope", "system", "type", "usable"}) match &= unsetOrEqual(str(q, key), str(ad, key));
            if (match) {
                JsonObject a = ad.deepCopy();
                a.addProperty("pictureUrl", absolute(str(ad, "pictureUrl")));
                out.add(a);
            }
        }
        return out;
    }

    private JsonElement version(JsonObject q) {
        String current = str(q, "versionName");
        for (JsonElement e : data.getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (unsetOrEqual(str(q, "appType"), str(v, "appType")) && !blank(current) && newer(str(v, "versionName"), current)) {
                JsonObject update = v.deepCopy();
                update.addProperty("downloadUrl", absolute(str(v, "downloadUrl")));
                return update;
            }
        }
        message = "已是最新版本";
        return null;
    }

    private static boolean newer(String latest, String current) {
        String[] a = latest.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].replaceAll("\\D", "0")) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].replaceAll("\\D", "0")) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    private JsonElement upload(byte[] body, String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!m.find()) throw err("请选择上传文件");
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            int next = headerEnd < 0 ? -1 : indexOf(body, delimiter, headerEnd);
            if (next < 0) break;
            String headers = new String(body, at, headerEnd - at, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"")) {
                Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                String id = newId();
                files.put(id, Arrays.copyOfRange(body, headerEnd + 4, next - 2));
                fileNames.put(id, name.find() ? name.group(1).toLowerCase() : "file");
                message = "上传成功";
                return obj("id", id, "url", base + "file/get/" + id);
            }
            at = next;
        }
        throw err("请选择上传文件");
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private String absolute(String url) {
        return blank(url) || url.startsWith("http") ? url : base + url;
    }

    // ---- platform sources ----

    private JsonElement querySources(JsonObject q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : sources) {
            if (mine(s) && unsetOrEqual(str(q, "transportType"), str(s, "transportType"))
                    && unsetOrEqual(str(q, "transactionType"), str(s, "transactionType")) && statusIs(str(q, "cargoStatus"), s)) {
                rows.add(viewSource(s));
            }
        }
        return page(rows, q);
    }

    // "D" (匹配承运) is every source whose contract is signed; other codes match cargoStatus.
    private boolean statusIs(String want, JsonObject s) {
        if ("D".equals(want)) {
            JsonObject k = contractOf(str(s, "id"));
            return k != null && "20".equals(str(k, "contractStatus"));
        }
        return unsetOrEqual(want, str(s, "cargoStatus"));
    }

    private JsonElement addSource(JsonObject q) {
        String[] required = {"cargoName", "货品名称", "billingType", "开票类型", "volumeUnit", "货量单位", "transportType", "运输方式",
                "deliveryStartDate", "装货开始时间", "deliveryEndDate", "装货结束时间", "lossType", "货损计算方式", "settleType", "结算方式",
                "insureType", "投保方式", "chargingBasis", "收费依据", "settleAuth", "结算权限", "transactionType", "交易类型",
                "allTransportFlag", "整车/整船", "deliveryProvince", "装货地", "deliveryContacts", "装货联系人", "deliveryContactsTel",
                "装货联系电话", "receivingProvince", "卸货地", "receivingContacts", "卸货联系人", "receivingContactsTel", "卸货联系电话"};
        for (int i = 0; i < required.length; i += 2) need(q, required[i], required[i + 1]);
        String[] coded = {"billingType", "MtBillingType", "volumeUnit", "MtVolumeUnit", "transportType", "MtTransportType", "lossType",
                "MtLossType", "settleType", "MtSettleType", "insureType", "MtInsureType", "chargingBasis", "MtChargingBasis", "settleAuth",
                "MtSettleAuth", "transactionType", "MtTransactionType", "allTransportFlag", "MtAllTransportFlag"};
        for (int i = 0; i < coded.length; i += 2) {
            if (txt(coded[i + 1], str(q, coded[i])).isEmpty()) throw err("参数取值无效：" + coded[i]);
        }
        if (num(q, "freightVolume") <= 0) throw err("请填写货运量");
        if (num(q, "unitPrice") <= 0) throw err("请填写运费单价");
        if (num(q, "totalValue") <= 0) throw err("请填写货物总价值");
        if ("0".equals(str(me, "biddingAuth")) && dictIs("MtTransactionType", 0, str(q, "transactionType"))) throw err("该货方会员没有竞价交易权限");
        long start = dayMs(str(q, "deliveryStartDate")), end = dayMs(str(q, "deliveryEndDate"));
        if (dictIs("MtAppointFlag", 1, str(q, "appointTransportFlag"))) {
            for (String id : need(q, "appointCarrierIds", "兜底车辆/船舶").split(",")) {
                JsonObject c = byId(carriers, "userId", id);
                if (c == null || !str(q, "transportType").equals(str(c, "transportType"))) throw err("兜底承运人不存在：" + id);
            }
            if (num(q, "outFreightVolume") <= 0 || num(q, "outFreightVolume") > num(q, "freightVolume")) throw err("对外兜底运量应大于0且不超过货运总量");
        } else {
            q.remove("appointCarrierIds");
            q.remove("outFreightVolume");
        }
        JsonObject s = q.deepCopy();
        s.addProperty("id", newId());
        s.addProperty("ownerId", uid(me));
        s.addProperty("createdTime", System.currentTimeMillis());
        String fail = audit(s, start, end);
        s.addProperty("cargoStatus", fail == null ? "40" : "20");
        s.addProperty("processResult", fail == null ? "" : fail);
        sources.add(0, s);
        if (fail == null) {
            contracts.add(0, obj("id", newId(), "cargoId", str(s, "id"), "ownerId", uid(me), "contractStatus", "10",
                    "createdTime", System.currentTimeMillis()));
        }
        message = fail == null ? "发布成功，请签约锁货" : "发布成功，审核未通过：" + fail;
        return viewSource(s);
    }

    // The platform's audit on publishing: a failure leaves the source in "20" with the reason.
    private String audit(JsonObject s, long start, long end) {
        boolean selfSettle = dictIs("MtSettleType", 1, str(s, "settleType"));
        if (end < start) {
            return "装货结束日期不能早于开始日期";
        } else if (end - start > 5 * DAY) {
            return "装货日期跨度不能大于5天";
        } else if (end < today()) {
            return "装货日期已过";
        } else if (info().get("userClassify").getAsInt() == 0) {
            if (!dictIs("MtBillingType", 1, str(s, "billingType"))) {
                return "个人货方只能自主开票交易";
            } else if (!selfSettle) {
                return "个人货方只能自主结算";
            } else if (!dictIs("MtInsureType", 1, str(s, "insureType"))) {
                return "个人货方只能自主投保";
            }
        } else if (dictIs("MtBillingType", 0, str(s, "billingType")) && selfSettle) {
            return "公司货方平台开票交易只能平台结算";
        } else if (selfSettle && !dictIs("MtInsureType", 1, str(s, "insureType"))) {
            return "公司货方自主结算只能自主投保";
        }
        return null;
    }

    private JsonElement revokeSource(JsonObject q) {
        JsonObject s = find(sources, need(q, "id", "货源ID"), "货源不存在");
        if (!Arrays.asList("10", "40", "50").contains(str(s, "cargoStatus"))) throw err("当前状态的货源不能撤销");
        if (taken(str(s, "id")) > 0) throw err("已有承运方摘牌，不能撤销");
        s.addProperty("cargoStatus", "90");
        JsonObject k = contractOf(str(s, "id"));
        if (k != null && "10".equals(str(k, "contractStatus"))) k.addProperty("contractStatus", "90");
        message = "撤销成功";
        return null;
    }

    private JsonObject viewSource(JsonObject s) {
        JsonObject v = s.deepCopy();
        v.remove("ownerId");
        v.remove("bidEndTime");
        String[] texts = {"cargoStatus", "MtCargoStatus", "volumeUnit", "MtVolumeUnit", "transportType", "MtTransportType", "lossType",
                "MtLossType", "settleType", "MtSettleType", "insureType", "MtInsureType", "chargingBasis", "MtChargingBasis", "settleAuth",
                "MtSettleAuth", "transactionType", "MtTransactionType", "allTransportFlag", "MtAllTransportFlag", "appointTransportFlag",
                "MtAppointFlag"};
        for (int i = 0; i < texts.length; i += 2) v.addProperty(texts[i] + "_", txt(texts[i + 1], str(s, texts[i])));
        boolean vehicle = "1".equals(str(s, "transportType"));
        String vehicleType = blank(str(s, "vehicleType")) ? "车型不限" : stumpText(data.getAsJsonObject("stump").getAsJsonArray("VehicleType"), str(s, "vehicleType"));
        String shipType = blank(str(s, "shipType")) ? "船型不限" : txt("VesselType", str(s, "shipType"));
        v.addProperty("vehicleType_", vehicleType);
        v.addProperty("shipType_", shipType);
        v.addProperty("vehicleOrShipType", vehicle ? vehicleType : shipType);
        double loss = num(s, "transportLoss");
        v.addProperty("transportLossStr", "1".equals(str(s, "lossType")) ? fmt(loss * 1000) + "‰" : fmt(loss) + txt("MtVolumeUnit", str(s, "volumeUnit")));
        places(s, v, "_", "Address", "FullAddress");
        long end = dayMs(str(s, "deliveryEndDate"));
        v.addProperty("deliveryStartDateTimeStamp", dayMs(str(s, "deliveryStartDate")));
        v.addProperty("deliveryEndDateTimeStamp", end);
        v.addProperty("expired", end < today());
        v.addProperty("bidSource", dictIs("MtTransactionType", 0, str(s, "transactionType")));
        double taken = taken(str(s, "id"));
        v.addProperty("carrierFreightVolume", taken);
        v.addProperty("surplusFreightVolume", round(num(s, "freightVolume") - taken));
        JsonArray appointed = new JsonArray();
        for (String id : nz(str(s, "appointCarrierIds")).split(",")) {
            JsonObject c = byId(carriers, "userId", id);
            if (c != null) appointed.add(carrier(c));
        }
        v.add("appointCarriers", appointed);
        v.addProperty("appointTransport", dictIs("MtAppointFlag", 1, str(s, "appointTransportFlag")) && appointed.size() > 0);
        v.addProperty("allTransport", dictIs("MtAllTransportFlag", 1, str(s, "allTransportFlag")));
        v.addProperty("platformBilling", dictIs("MtBillingType", 0, str(s, "billingType")));
        v.addProperty("vehicleTransport", vehicle);
        return v;
    }

    // Fills <side><Level><suffix> (and <side><Level>Name) from the region codes, plus the joined address.
    private void places(JsonObject o, JsonObject v, String suffix, String addressKey, String fullKey) {
        for (String side : new String[]{"delivery", "receiving"}) {
            StringBuilder full = new StringBuilder();
            for (String level : new String[]{"Province", "City", "County"}) {
                String name = regionName(str(o, side + level), str(o, side + level + "Name"));
                v.addProperty(side + level + suffix, name);
                v.addProperty(side + level + "Name", name);
                if (full.indexOf(name) < 0) full.append(name);
            }
            v.addProperty(side + fullKey, full + nz(str(o, side + addressKey)));
        }
    }

    private double taken(String sourceId) {
        double sum = 0;
        for (JsonObject w : waybills) {
            if (sourceId.equals(str(w, "cargoId")) && !"A".equals(str(w, "waybillStatus"))) sum += num(w, "freightVolume");
        }
        return round(sum);
    }

    private JsonElement bidInfo(JsonObject s) {
        if (!dictIs("MtTransactionType", 0, str(s, "transactionType"))) throw err("该货源不是竞价货源");
        if (!s.has("bidEndTime")) throw err("该货源尚未开始竞价");
        long end = (long) num(s, "bidEndTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : bids) {
            if (str(s, "id").equals(str(b, "sourceId"))) {
                JsonObject d = b.deepCopy();
                d.remove("sourceId");
                rows.add(d);
            }
        }
        rows.sort(Comparator.comparingDouble(b -> num(b, "carrierUnitPrice")));
        JsonArray dtos = new JsonArray();
        rows.forEach(dtos::add);
        return obj("endDate", end, "inRound", "50".equals(str(s, "cargoStatus")) && System.currentTimeMillis() < end, "dtos", dtos);
    }

    // ---- contracts ----

    private JsonObject contractOf(String sourceId) {
        for (JsonObject k : contracts) {
            if (sourceId.equals(str(k, "cargoId")) && !"90".equals(str(k, "contractStatus"))) return k;
        }
        return null;
    }

    private JsonElement queryContracts(JsonObject q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : contracts) {
            JsonObject s = byId(sources, str(k, "cargoId"));
            if (mine(k) && s != null && statusIs(str(q, "cargoStatus"), s)) rows.add(viewContract(k));
        }
        return page(rows, q);
    }

    private JsonObject viewContract(JsonObject k) {
        JsonObject s = viewSource(byId(sources, str(k, "cargoId")));
        JsonObject v = new JsonObject();
        for (String key : new String[]{"cargoName", "cargoStatus", "cargoStatus_", "volumeUnit_", "transportType_", "vehicleOrShipType",
                "allTransportFlag_", "billingType", "insureType_", "settleType_", "chargingBasis_", "transportLossStr", "remark",
                "deliveryCity_", "deliveryCounty_", "deliveryFullAddress", "receivingCity_", "receivingCounty_", "receivingFullAddress",
                "freightVolume", "unitPrice", "expired", "bidSource"}) {
            if (s.has(key)) v.add(key, s.get(key));
        }
        String status = str(k, "contractStatus");
        JsonObject owner = user(str(k, "ownerId")).getAsJsonObject("session");
        String bizName = str(owner.getAsJsonObject("userInfo"), "bizName");
        v.addProperty("id", str(k, "id"));
        v.addProperty("cargoId", str(k, "cargoId"));
        v.addProperty("billingType_", txt("MtBillingType", str(s, "billingType")));
        v.addProperty("contractStatus", status);
        v.addProperty("contractStatus_", txt("MtContractStatus", status));
        v.addProperty("signSubject_", str(data, "platformName"));
        v.addProperty("cargoMemberName", blank(bizName) ? str(owner, "realname") : bizName);
        v.add("deliveryStartDateTimestamp", s.get("deliveryStartDateTimeStamp"));
        v.add("deliveryEndDateTimestamp", s.get("deliveryEndDateTimeStamp"));
        v.addProperty("showPassword", "10".equals(status));
        if (k.has("signTime")) v.add("signTime", k.get("signTime"));
        return v;
    }

    // Signing locks the cargo: the source is listed ("50"); a bid source opens a 24 h bidding round; the
    // appointed backup (兜底) carriers are matched at once, one waybill each sharing the backup volume.
    private JsonElement sign(JsonObject q) {
        JsonObject k = find(contracts, need(q, "id", "合同ID"), "合同不存在");
        if (!"10".equals(str(k, "contractStatus"))) throw err("该合同" + txt("MtContractStatus", str(k, "contractStatus")) + "，不能签约");
        JsonObject s = byId(sources, str(k, "cargoId"));
        if (!"40".equals(str(s, "cargoStatus"))) throw err("货源当前状态不能签约");
        if (dayMs(str(s, "deliveryEndDate")) < today()) throw err("该货源已过期");
        k.addProperty("deliveryPassword", need(q, "deliveryPassword", "发货密码"));
        k.addProperty("receivingPassword", need(q, "receivingPassword", "收货密码"));
        long now = System.currentTimeMillis();
        k.addProperty("contractStatus", "20");
        k.addProperty("signTime", now);
        s.addProperty("cargoStatus", "50");
        if (dictIs("MtTransactionType", 0, str(s, "transactionType"))) s.addProperty("bidEndTime", now + DAY);
        String[] ids = blank(str(s, "appointCarrierIds")) ? new String[0] : str(s, "appointCarrierIds").split(",");
        for (String id : ids) {
            JsonObject c = byId(carriers, "userId", id);
            waybills.add(obj("id", newId(), "cargoId", str(s, "id"), "ownerId", str(s, "ownerId"), "carrierNo", str(c, "vehicleNum"),
                    "carrierMemberName", str(c, "realname"), "carrierMemberTel", str(c, "phone"),
                    "freightVolume", round(num(s, "outFreightVolume") / ids.length), "waybillStatus", "00", "track", new JsonArray()));
        }
        if (ids.length > 0 && taken(str(s, "id")) >= num(s, "freightVolume")) s.addProperty("cargoStatus", "60");
        message = "签约成功";
        return null;
    }

    // ---- waybills ----

    private JsonObject viewWaybill(JsonObject w) {
        JsonObject s = byId(sources, str(w, "cargoId"));
        JsonObject v = new JsonObject();
        for (String key : new String[]{"id", "carrierNo", "carrierMemberName", "carrierMemberTel", "waybillStatus", "freightVolume"}) {
            v.add(key, w.get(key));
        }
        v.addProperty("waybillStatus_", txt("MtWaybillStatus", str(w, "waybillStatus")));
        v.addProperty("chargingBasis", w.has("chargingBasis") ? str(w, "chargingBasis") : str(s, "chargingBasis"));
        v.addProperty("volumeUnit_", txt("MtVolumeUnit", str(s, "volumeUnit")));
        v.addProperty("vehicleTransport", "1".equals(str(s, "transportType")));
        return v;
    }

    private JsonElement document(JsonObject q, String kind, String missing) {
        JsonObject w = find(waybills, need(q, "waybillId", "运单ID"), "运单不存在");
        if (!w.has(kind)) throw err(missing);
        JsonObject v = w.getAsJsonObject(kind).deepCopy();
        for (String key : new String[]{"photoFile", "waybillFile"}) {
            JsonArray urls = new JsonArray();
            for (String id : nz(str(v, key + "Id")).split(",")) {
                if (!id.isEmpty()) urls.add(base + "file/get/" + id);
            }
            v.add(key + "Url", urls);
        }
        return v;
    }

    // ---- combination sources ----

    private JsonElement queryCombinations(JsonObject q, boolean hall) {
        long from = blank(str(q, "publishDateStart")) ? 0 : dayStart((long) num(q, "publishDateStart"));
        long to = blank(str(q, "publishDateEnd")) ? Long.MAX_VALUE : dayStart((long) num(q, "publishDateEnd")) + DAY;
        long loadFrom = (long) num(q, "deliveryStartDateStart"), loadTo = (long) num(q, "deliveryStartDateEnd");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : combinations) {
            JsonObject v = viewCombination(c);
            long created = (long) num(c, "createdTime"), load = (long) num(c, "deliveryStartDate");
            boolean ok = hall ? "1".equals(str(c, "visibleStatus")) && "10".equals(str(v, "cargoMatchStatus"))
                    && unsetOrEqual(str(q, "deliveryProvinceName"), str(v, "deliveryProvinceName")) && unsetOrEqual(str(q, "deliveryCityName"), str(v, "deliveryCityName"))
                    && unsetOrEqual(str(q, "deliveryProvince"), str(c, "deliveryProvince")) && unsetOrEqual(str(q, "deliveryCity"), str(c, "deliveryCity"))
                    && unsetOrEqual(str(q, "receivingProvince"), str(c, "receivingProvince")) && unsetOrEqual(str(q, "receivingCity"), str(c, "receivingCity"))
                    && anyOf(str(q, "vehicleType"), str(c, "vehicleType")) && anyOf(str(q, "shipType"), str(c, "shipType"))
                    && anyOf(str(q, "vehicleLengthType"), str(c, "vehicleLengthType"))
                    && (loadFrom <= 0 || load >= dayStart(loadFrom)) && (loadTo <= 0 || load < dayStart(loadTo) + DAY)
                    : mine(c) && unsetOrEqual(str(q, "cargoMatchStatus"), str(v, "cargoMatchStatus")) && created >= from && created < to;
            if (ok && unsetOrEqual(str(q, "transportType"), str(c, "transportType"))) rows.add(v);
        }
        return page(rows, q);
    }

    private JsonElement saveCombination(JsonObject q) {
        String[] required = {"cargoName", "货品名称", "deliveryProvince", "出发地", "receivingProvince", "目的地", "transportType", "运输方式",
                "deliveryContacts", "联系人", "deliveryContactsTel", "联系电话"};
        for (int i = 0; i < required.length; i += 2) need(q, required[i], required[i + 1]);
        if (!str(q, "deliveryContactsTel").matches("1\\d{10}")) throw err("请输入正确的手机号");
        if (num(q, "freightVolume") <= 0) throw err("请填写货物数量");
        if (txt("MtMatchVolumeUnit", str(q, "volumeUnit")).isEmpty() || txt("MtTransportType", str(q, "transportType")).isEmpty()) {
            throw err("货量单位或运输方式无效");
        }
        if (blank(str(q, "1".equals(str(q, "transportType")) ? "vehicleType" : "shipType"))) throw err("请选择车船型号");
        if (num(q, "deliveryStartDate") <= 0) throw err("请选择装货开始日期");
        if (num(q, "deliveryEndDate") <= 0) throw err("请选择装货结束日期");
        if (dayStart((long) num(q, "deliveryEndDate")) < dayStart((long) num(q, "deliveryStartDate"))) throw err("结束日期不能早于开始日期");
        JsonObject c = q.deepCopy();
        if (!blank(str(q, "id"))) {
            JsonObject old = find(combinations, str(q, "id"), "撮合货源不存在");
            if ("A9".equals(str(old, "cargoMatchStatus"))) throw err("该撮合货源已作废，不能修改");
            for (String key : new String[]{"ownerId", "createdTime", "cargoMatchStatus"}) c.add(key, old.get(key));
            combinations.set(combinations.indexOf(old), c);
            message = "修改成功";
        } else {
            c.addProperty("id", newId());
            c.addProperty("ownerId", uid(me));
            c.addProperty("createdTime", System.currentTimeMillis());
            c.addProperty("cargoMatchStatus", "10");
            combinations.add(0, c);
            message = "发布成功";
        }
        return viewCombination(c);
    }

    private JsonObject viewCombination(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("ownerId");
        long start = (long) num(c, "deliveryStartDate"), end = (long) num(c, "deliveryEndDate");
        v.addProperty("cargoMatchStatus", "10".equals(str(c, "cargoMatchStatus")) && end < today() ? "A0" : str(c, "cargoMatchStatus"));
        String[] texts = {"volumeUnit", "MtMatchVolumeUnit", "transportType", "MtTransportType", "vehicleType", "MtVehicleType",
                "vehicleLengthType", "MtVehicleLengthType", "shipType", "VesselType", "handlingMode", "MtHandlingMode", "payMethod", "MtPayMethod"};
        for (int i = 0; i < texts.length; i += 2) v.addProperty(texts[i] + "Text", txt(texts[i + 1], str(c, texts[i])));
        places(c, v, "Name", "Address", "DetailAddress");
        v.addProperty("deliveryStart", start);
        v.addProperty("deliveryEnd", end);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        v.addProperty("loadDate", Instant.ofEpochMilli(start).atZone(ZONE).format(f) + " 至 " + Instant.ofEpochMilli(end).atZone(ZONE).format(f));
        return v;
    }

    // ---- contacts ----

    private JsonObject viewContact(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("ownerId");
        for (String level : new String[]{"province", "city", "county"}) v.addProperty(level + "_", regionName(str(c, level), str(c, level + "_")));
        for (String key : new String[]{"lat", "lng"}) {
            if (!c.has(key) || c.get(key).isJsonNull()) v.addProperty(key, 0.0);
        }
        return v;
    }

    private JsonElement saveContact(JsonObject q, boolean update) {
        JsonObject c;
        if (update) {
            c = find(contacts, need(q, "id", "联系人ID"), "联系人不存在");
            for (Map.Entry<String, JsonElement> e : q.entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("ownerId") && !e.getValue().isJsonNull()) c.add(e.getKey(), e.getValue());
            }
        } else {
            c = q.deepCopy();
        }
        String[] required = {"contacts", "联系人", "contactsTel", "联系人电话", "province", "省市区", "city", "省市区", "address", "具体地址"};
        for (int i = 0; i < required.length; i += 2) need(c, required[i], required[i + 1]);
        if (!update) {
            long now = System.currentTimeMillis();
            c.addProperty("id", ++nextId);
            c.addProperty("ownerId", uid(me));
            c.addProperty("createdTime", Instant.ofEpochMilli(now).atZone(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            c.addProperty("createdTimeStamp", String.valueOf(now));
            contacts.add(0, c);
        }
        message = update ? "修改成功" : "添加成功";
        return viewContact(c);
    }

    private JsonElement deleteContacts(JsonElement in) {
        if (!in.isJsonArray() || in.getAsJsonArray().size() == 0) throw err("请选择要删除的联系人");
        List<JsonObject> doomed = new ArrayList<>();
        for (JsonElement e : in.getAsJsonArray()) doomed.add(find(contacts, str(e.getAsJsonObject(), "id"), "联系人不存在"));
        contacts.removeAll(doomed);
        message = "删除成功";
        return null;
    }

    // The deepest region whose names the address text contains.
    private JsonElement areaCode(String address) {
        JsonObject[] best = new JsonObject[3];
        int bestScore = 0;
        for (JsonElement pe : data.getAsJsonArray("regions")) {
            JsonObject p = pe.getAsJsonObject();
            for (JsonElement ce : p.getAsJsonArray("children")) {
                JsonObject c = ce.getAsJsonObject();
                for (JsonElement de : c.getAsJsonArray("children")) {
                    JsonObject d = de.getAsJsonObject();
                    int score = (address.contains(str(p, "name")) ? 1 : 0) + (address.contains(str(c, "name")) ? 2 : 0)
                            + (address.contains(str(d, "name")) ? 4 : 0);
                    if (score > bestScore) {
                        bestScore = score;
                        best = new JsonObject[]{p, score >= 2 ? c : null, score >= 4 ? d : null};
                    }
                }
            }
        }
        if (bestScore == 0) throw err("未能识别该地址所在的省市区");
        JsonObject r = new JsonObject();
        String[] levels = {"province", "city", "county"};
        for (int i = 0; i < levels.length; i++) {
            r.addProperty(levels[i], best[i] == null ? "" : str(best[i], "code"));
            r.addProperty(levels[i] + "_", best[i] == null ? "" : str(best[i], "name"));
        }
        r.addProperty("address", address);
        message = "地址解析成功";
        return r;
    }

    // ---- helpers ----

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonObject carrier(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("transportType");
        return v;
    }

    private String regionName(String code, String fallback) {
        String name = blank(code) ? null : regionName(data.getAsJsonArray("regions"), code);
        return name != null ? name : nz(fallback);
    }

    private static String regionName(JsonArray regions, String code) {
        for (JsonElement e : regions) {
            JsonObject r = e.getAsJsonObject();
            if (code.equals(str(r, "code"))) return str(r, "name");
            String inner = r.has("children") ? regionName(r.getAsJsonArray("children"), code) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    // Dictionary texts of a code or a comma-joined list of codes; "" when unknown.
    private String txt(String dict, String ids) {
        StringBuilder out = new StringBuilder();
        JsonArray entries = data.getAsJsonObject("dicts").getAsJsonArray(dict);
        for (String id : nz(ids).split(",")) {
            for (JsonElement e : entries) {
                if (id.equals(str(e.getAsJsonObject(), "id"))) out.append(out.length() > 0 ? "," : "").append(str(e.getAsJsonObject(), "text"));
            }
        }
        return out.toString();
    }

    private static String stumpText(JsonArray tree, String ids) {
        StringBuilder out = new StringBuilder();
        for (String id : ids.split(",")) {
            for (JsonElement e : tree) {
                JsonObject node = e.getAsJsonObject();
                String text = id.equals(str(node, "dictCode")) ? str(node, "dictName") : stumpText(node.getAsJsonArray("items"), id);
                if (!text.isEmpty()) {
                    out.append(out.length() > 0 ? "," : "").append(text);
                    break;
                }
            }
        }
        return out.toString();
    }

    // Whether value is the id of entry [index] of the dictionary (the app picks these entries by position).
    private boolean dictIs(String dict, int index, String value) {
        JsonArray entries = data.getAsJsonObject("dicts").getAsJsonArray(dict);
        return value != null && index < entries.size() && value.equals(str(entries.get(index).getAsJsonObject(), "id"));
    }

    private JsonObject page(List<JsonObject> rows, JsonObject q) {
        int page = Math.max(1, (int) num(q, "page"));
        int size = (int) num(q, "pageSize") > 0 ? (int) num(q, "pageSize") : Integer.MAX_VALUE;
        JsonArray list = new JsonArray();
        for (long i = (long) (page - 1) * size; i < Math.min(rows.size(), (long) page * size); i++) list.add(rows.get((int) i));
        return obj("list", list, "total", rows.size());
    }

    private boolean mine(JsonObject o) {
        return uid(me).equals(str(o, "ownerId"));
    }

    private JsonObject find(List<JsonObject> rows, String id, String notFound) {
        JsonObject o = byId(rows, id);
        if (o == null || !mine(o)) throw err(notFound);
        return o;
    }

    private static JsonObject byId(List<JsonObject> rows, String id) {
        return byId(rows, "id", id);
    }

    private static JsonObject byId(List<JsonObject> rows, String key, String id) {
        for (JsonObject o : rows) {
            if (id != null && id.equals(str(o, key))) return o;
        }
        return null;
    }

    private String newId() {
        return String.valueOf(++nextId);
    }

    private static boolean unsetOrEqual(String want, String have) {
        return blank(want) || want.equals(have);
    }

    private static boolean anyOf(String wanted, String have) {
        if (blank(wanted)) return true;
        List<String> haves = Arrays.asList(nz(have).split(","));
        for (String w : wanted.split(",")) {
            if (haves.contains(w)) return true;
        }
        return false;
    }

    private static Err err(String message) {
        return new Err(500, message);
    }

    private static String need(JsonObject o, String key, String label) {
        String v = str(o, key);
        if (blank(v)) throw err("请填写" + label);
        return v;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static double num(JsonObject o, String key) {
        String v = str(o, key);
        try {
            return blank(v) ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw err("参数格式错误：" + key);
        }
    }

    private static double round(double x) {
        return BigDecimal.valueOf(x).setScale(6, RoundingMode.HALF_UP).doubleValue();
    }

    private static String fmt(double x) {
        return BigDecimal.valueOf(x).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static long ms(LocalDate day) {
        return day.atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    private static long today() {
        return ms(LocalDate.now(ZONE));
    }

    private static long dayStart(long millis) {
        return ms(Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate());
    }

    private static long dayMs(String yyyyMMdd) {
        try {
            return ms(LocalDate.parse(yyyyMMdd, DateTimeFormatter.BASIC_ISO_DATE));
        } catch (RuntimeException e) {
            throw err("日期格式错误：" + yyyyMMdd);
        }
    }
}
