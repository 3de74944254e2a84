// Stand-in server for the app's backend (test code, not part of the app): the photo claim. File
// uploads (multipart "file" part) are kept with their bytes and served back at the URL they are
// given; a claim names its pictures by those URLs and is refused if one was never uploaded. A
// submitted claim leaves its ID and bank card pictures as the user's pictures and its transfer
// account in the account history, which the next claim reads back. The return address for the
// papers of a claim is kept per card (account list "return_addresses", by mcardId); a problem case
// (account list "problem_cases") is answered as its detail, supplied or withdrawn.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ClaimActions {
    /** ret_code of a claim that names a picture the server does not hold. */
    static final int IMAGE_MISSING = 4004;

    private final Store store;

    ClaimActions(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.route("POST", "facade/jbt-api/files", true, this::upload);
        r.route("POST", "new_files", false, this::upload);
        r.route("POST", "UploadServiceNetgate/uploadFile", false, this::uploadFile);
        r.route("GET", "facade/jbt-api/files/([^/]+)", false, this::download);
        r.route("GET", "facade/jbt-api/card_ext/([^/]+)", true, this::cardExt);
        r.route("PUT", "facade/jbt-api/cards/([^/]+)/card_ext", true, this::saveCardExt);
        r.route("GET", "jbt-api-tpa/api/getHistoryAccountInfo", true, this::historyAccounts);
        r.action("EbCheckPhotoClaim", true, this::checkClaim);
        r.action("EbAddPhotoClaim", true, this::addClaim);
        r.action("JbuGetUserImages", true, this::userImages);
        r.route("GET", "facade/jbt-api/new/case_image_error_detail", true, this::problemDetail);
        r.route("GET", "api/getReturnMsg", true, this::returnAddress);
        r.route("POST", "api/saveReturnMessage", true, this::saveReturnAddress);
        r.route("GET", "facade/jbt-api/getMessage", true, this::problemMessage);
        r.route("POST", "facade/jbt-api/addImagesAndSubmit", true, this::supplyProblem);
        r.action("EbDeleteCase", true, this::deleteProblem);
    }

    private List<JsonObject> files() {
        return store.content("uploaded_files");
    }

    /** The uploaded file a URL names, or null. */
    JsonObject file(String url) {
        if (url == null) return null;
        return Records.find(files(), "file_id", url.replaceAll(".*/files/([^/?#]+).*$", "$1"));
    }

    /** The bytes of an uploaded file. */
    byte[] bytes(JsonObject file) {
        return Base64.getDecoder().decode(Records.text(file, "data"));
    }

    /** multipart/form-data with a "file" part: {url} of the stored file. */
    private void upload(Call c) {
        JsonObject f = keep(c);
        if (f == null) {
            c.resultFail(400, "缺少上传文件");
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("url", Records.text(f, "url"));
        c.result(out);
    }

    /** The same upload (SaveSupplementApplyforRequest's), answered in the envelope: {fileNameList: [{fileUrl}]}. */
    private void uploadFile(Call c) {
        c.key = "uploadFile";
        JsonObject f = keep(c);
        if (f == null) {
            c.fail(400, "缺少上传文件");
            return;
        }
        JsonObject file = new JsonObject();
        file.addProperty("fileUrl", Records.text(f, "url"));
        JsonArray list = new JsonArray();
        list.add(file);
        JsonObject body = new JsonObject();
        body.add("fileNameList", list);
        c.ok(body);
    }

    /** Stores the "file" part of a multipart/form-data call; null when there is none. */
    private JsonObject keep(Call c) {
        String type = c.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so indices in the text are indices in the bytes.
        String text = new String(c.rawBytes, StandardCharsets.ISO_8859_1);
        String name = null;
        byte[] data = null;
        for (int at = text.indexOf(boundary); at >= 0; ) {
            int next = text.indexOf(boundary, at + boundary.length());
            if (next < 0) break;
            String part = text.substring(at + boundary.length(), next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0 && part.substring(0, split).contains("name=\"file\"")) {
                String head = part.substring(0, split);
                int fn = head.indexOf("filename=\"");
                name = fn < 0 ? "file" : head.substring(fn + 10, head.indexOf('"', fn + 10));
                String content = part.substring(split + 4, part.length() - 2);
                data = content.getBytes(StandardCharsets.ISO_8859_1);
            }
            at = next;
        }
        if (data == null || data.length == 0) return null;
        String id = store.hex(12) + "-" + name;
        JsonObject f = new JsonObject();
        f.addProperty("file_id", id);
        f.addProperty("name", name);
        f.addProperty("size", data.length);
        f.addProperty("bucket_code", c.query.get("bucket_code"));
        f.addProperty("path", c.query.get("path"));
        f.addProperty("owner", c.account == null ? 0 : c.account.id);
        f.addProperty("data", Base64.getEncoder().encodeToString(data));
        f.addProperty("url", "https://" + (c.host.isEmpty() ? "files.example" : c.host) + "/facade/jbt-api/files/" + id);
        files().add(f);
        return f;
    }

    private void download(Call c) {
        JsonObject f = file(c.path);
        if (f == null) c.restError(404, "not_found", "文件不存在");
        else c.send(200, "application/octet-stream", bytes(f));
    }

    /** The card's extra data as far as the server holds it (store content "card_ext", by card_no). */
    private void cardExt(Call c) {
        String no = c.path.replaceAll(".*/card_ext/([^/]+)/?$", "$1");
        JsonObject ext = Records.find(store.content("card_ext"), "card_no", no);
        if (ext == null) {
            ext = new JsonObject();
            ext.addProperty("card_no", no);
        }
        c.result(ext);
    }

    /** The card's completed data (CardCompleteBean: card_no, identity_img1/2, signature_img, identity_reg), kept for cardExt. */
    private void saveCardExt(Call c) {
        List<JsonObject> all = store.content("card_ext");
        Records.remove(all, "card_no", Records.text(c.body, "card_no"));
        all.add(c.body.deepCopy());
        c.result(new com.google.gson.JsonPrimitive(true));
    }

    /** {cardId, declaredAmount, accidentName, accidentIdentityNo}: the claim may be made for this card of the user. */
    private void checkClaim(Call c) {
        String cardId = c.str("cardId");
        if (cardId == null || cardId.isEmpty()) c.fail(400, "缺少卡信息");
        else if (Records.find(c.account.list("cards"), "mcId", cardId) == null) c.fail(CardActions.NO_CARD, "卡号不存在");
        else c.ok(new JsonObject());
    }

    /** The claim (PhotoClaimRequest): stored under "photo_claims" with a case number. */
    private void addClaim(Call c) {
        JsonElement images = Records.fields(c).get("img_list");
        if (images == null || !images.isJsonArray() || images.getAsJsonArray().size() == 0) {
            c.fail(400, "请上传理赔资料");
            return;
        }
        for (JsonElement e : images.getAsJsonArray()) {
            String src = Records.text(e.getAsJsonObject(), "img_src");
            if (file(src) == null) {
                c.fail(IMAGE_MISSING, "影像未上传成功，请重新上传");
                return;
            }
        }
        // A claim that names a case (caseId) supplies what a problem case lacks; that case is then
        // resolved and leaves the list of cases waiting for the user.
        String caseId = c.str("caseId");
        JsonObject problem = null;
        if (caseId != null && !caseId.isEmpty()) {
            problem = Records.find(c.account.list("problem_cases"), "divisionalCaseId", caseId);
            if (problem == null) {
                c.fail(404, "案件不存在或已处理");
                return;
            }
        }
        JsonObject claim = Records.make(c, problem == null ? "caseId" : "supplyId");
        if (problem != null) claim.addProperty("caseId", problem.get("divisionalCaseId").getAsLong());
        String caseNo = problem != null ? Records.text(problem, "divisionalCaseNo")
                : "PC" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + claim.get("caseId").getAsInt();
        if (problem != null) Records.remove(c.account.list("problem_cases"), "divisionalCaseId", caseId);
        claim.addProperty("caseNo", caseNo);
        claim.addProperty("state", "审核中");
        c.account.list("photo_claims").add(claim);
        keepUserImages(c.account, images.getAsJsonArray());

        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("caseId", claim.get("caseId").getAsLong());
        out.addProperty("caseNo", caseNo);
        out.addProperty("hint", "您的理赔申请已提交，请耐心等待审核");
        out.addProperty("message", "操作成功");
        out.addProperty("photo_claim_turntable", false);
        c.ok(out);
    }

    /** ID pictures (image_type 5, front then back) and the bank card (6) become the user's pictures. */
    private void keepUserImages(Store.Account a, JsonArray images) {
        for (int type : new int[]{5, 6}) {
            JsonObject kept = new JsonObject();
            kept.addProperty("image_type", type);
            int n = 0;
            for (JsonElement e : images) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("image_type") && o.get("image_type").getAsInt() == type && n < 2)
                    kept.addProperty("img_src" + (++n), Records.text(o, "img_src"));
            }
            if (n == 0) continue;
            List<JsonObject> mine = a.list("user_images");
            synchronized (mine) {
                Records.remove(mine, "image_type", String.valueOf(type));
                mine.add(kept);
            }
        }
    }

    /** {mcId, divisionalCaseNo}: the user's problem case (store list "problem_cases") with its error pictures. */
    private void problemDetail(Call c) {
        String no = c.query.get("divisionalCaseNo");
        JsonObject found = Records.find(c.account.list("problem_cases"), "divisionalCaseNo", no);
        String mcId = c.query.get("mcId");
        if (found == null || (mcId != null && !Records.same(mcId, Records.text(found, "cardId")))) {
            c.resultFail(404, "案件不存在或已处理");
            return;
        }
        c.result(found.deepCopy());
    }

    /** ?mcId: the return address kept for the user's card ({name, phone, address}), no data if none. */
    private void returnAddress(Call c) {
        String mcId = c.query.get("mcId");
        if (Records.find(c.account.list("cards"), "mcId", mcId) == null) {
            c.resultFail(CardActions.NO_CARD, "卡号不存在");
            return;
        }
        JsonObject kept = Records.find(c.account.list("return_addresses"), "mcardId", mcId);
        c.result(kept == null ? com.google.gson.JsonNull.INSTANCE : kept.deepCopy());
    }

    /** {mcardId, name, phone, address}: the card's return address, replacing the one kept. */
    private void saveReturnAddress(Call c) {
        String mcId = c.str("mcardId");
        if (Records.find(c.account.list("cards"), "mcId", mcId) == null) {
            c.resultFail(CardActions.NO_CARD, "卡号不存在");
            return;
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("mcardId", mcId);
        for (String f : new String[]{"name", "phone", "address"}) kept.addProperty(f, c.str(f));
        List<JsonObject> list = c.account.list("return_addresses");
        synchronized (list) {
            Records.remove(list, "mcardId", mcId);
            list.add(kept);
        }
        c.result(com.google.gson.JsonNull.INSTANCE);
    }

    /**
     * ?divisional_case_no: the user's problem case as ProblemClaimDetail: its own fields, with
     * createTime (applyTime), doubtReason (deductionMemo), supportGiveUpToPay and errorImageList
     * (caseErrorImages: caseImageErrorId, seqNo = imgNo, imgSrc, errorReason) where it has no such field.
     */
    private void problemMessage(Call c) {
        JsonObject found = Records.find(c.account.list("problem_cases"), "divisionalCaseNo", c.query.get("divisional_case_no"));
        if (found == null) {
            c.resultFail(404, "案件不存在或已处理");
            return;
        }
        JsonObject d = found.deepCopy();
        if (!d.has("createTime") && d.has("applyTime")) d.add("createTime", d.get("applyTime"));
        if (!d.has("doubtReason") && d.has("deductionMemo")) d.add("doubtReason", d.get("deductionMemo"));
        if (!d.has("supportGiveUpToPay") && d.has("isSupportGiveUpToPay")) d.add("supportGiveUpToPay", d.get("isSupportGiveUpToPay"));
        if (!d.has("errorImageList") && d.has("caseErrorImages")) {
            JsonArray errors = new JsonArray();
            int n = 0;
            for (JsonElement e : d.getAsJsonArray("caseErrorImages")) {
                JsonObject o = e.getAsJsonObject(), error = new JsonObject();
                error.addProperty("caseImageErrorId", ++n);
                error.addProperty("seqNo", Records.text(o, "imgNo"));
                error.addProperty("imgSrc", Records.text(o, "imgSrc"));
                error.addProperty("errorReason", Records.text(o, "errorReason"));
                errors.add(error);
            }
            d.add("errorImageList", errors);
        }
        c.result(d);
    }

    /**
     * {divisionalCaseNo, imgURLs, fundClaimFlag, imageMap, returnType, caseReturnType}: what the
     * user sends for a problem case (pictures it names must have been uploaded) is kept under
     * "photo_claims" with the case number, and the case leaves the list of cases waiting.
     */
    private void supplyProblem(Call c) {
        String caseNo = c.str("divisionalCaseNo");
        JsonObject problem = Records.find(c.account.list("problem_cases"), "divisionalCaseNo", caseNo);
        if (problem == null) {
            c.resultFail(404, "案件不存在或已处理");
            return;
        }
        JsonArray images = new JsonArray();
        if (c.body.has("imgURLs"))
            for (JsonElement e : c.body.getAsJsonArray("imgURLs")) {
                if (file(e.getAsString()) == null) {
                    c.resultFail(IMAGE_MISSING, "影像未上传成功，请重新上传");
                    return;
                }
                JsonObject img = new JsonObject();
                img.addProperty("img_src", e.getAsString());
                images.add(img);
            }
        JsonObject claim = Records.make(c, "supplyId", "imgURLs", "divisionalCaseNo");
        claim.addProperty("caseId", problem.get("divisionalCaseId").getAsLong());
        claim.addProperty("cardId", Records.text(problem, "cardId"));
        claim.addProperty("caseNo", caseNo);
        claim.add("img_list", images);
        claim.addProperty("state", "审核中");
        c.account.list("photo_claims").add(claim);
        Records.remove(c.account.list("problem_cases"), "divisionalCaseNo", caseNo);
        c.result(com.google.gson.JsonNull.INSTANCE);
    }

    /** {caseNo}: the user withdraws the problem case of that number (撤销理赔); it leaves the list. */
    private void deleteProblem(Call c) {
        if (Records.remove(c.account.list("problem_cases"), "divisionalCaseNo", c.str("caseNo"))) c.ok(new JsonObject());
        else c.fail(404, "案件不存在或已处理");
    }

    /** {image_type}: the user's pictures of that type, an empty body if none. */
    private void userImages(Call c) {
        JsonObject kept = Records.find(c.account.list("user_images"), "image_type", c.str("image_type"));
        c.ok(kept == null ? new JsonObject() : kept.deepCopy());
    }

    /** The transfer accounts of the user's claims on the card, for that account name. */
    private void historyAccounts(Call c) {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        List<JsonObject> claims = c.account.list("photo_claims");
        synchronized (claims) {
            for (JsonObject o : claims) {
                String no = Records.text(o, "accountNo");
                if (no == null || !seen.add(no)) continue;
                if (c.query.get("cardId") != null && !Records.same(c.query.get("cardId"), Records.text(o, "cardId"))) continue;
                if (c.query.get("accountName") != null && !Records.same(c.query.get("accountName"), Records.text(o, "accountName")))
                    continue;
                JsonObject acc = new JsonObject();
                acc.addProperty("accountName", Records.text(o, "accountName"));
                acc.addProperty("accountNo", no);
                acc.addProperty("accountBank", Records.text(o, "accountBank"));
                acc.addProperty("accountSubBank", Records.text(o, "account_sub_bank"));
                acc.addProperty("accountType", 0);
                out.add(acc);
            }
        }
        c.result(out);
    }
}
