/*
 * Turns JSON text into a SportsEventTemplate, or extracts its payload member as JSON text,
 * returning null rather than throwing on blank, malformed or unexpected input. Both public methods
 * parse the text with Gson, require an object root and then read the payload member.
 * parseEventTemplate also needs a type member that
 * SportsEventTemplateType.Companion.findByWireName recognizes. parseTemplate reads the payload
 * fields through the getString, getStringList and parseTeam helpers, which give null for absent or
 * wrongly typed values. The parser has no fields, so one shared instance is enough.
 */
package com.nhn.android.calendar.core.mobile.model.sports;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SportsEventTemplateParser {

    @NotNull
    public static final SportsEventTemplateParser instance = new SportsEventTemplateParser();

    private SportsEventTemplateParser(
    ) { }

    @Nullable
    public final SportsEventTemplate parseEventTemplate(
            @Nullable String rawPayload
    ) {
        // Null and blank text such as "  " are rejected before parsing.
        if (rawPayload == null || StringsKt.isBlank(rawPayload))
            return null;

        JsonElement root;
        // Any parse failure, including malformed JSON, becomes a null result instead of
        // propagating.
        try {
            root = JsonParser.parseString(rawPayload);
        } catch (Throwable e) {
            root = null;
        }

        if (root == null)
            return null;

        // A root that is an array or a primitive, such as [1,2], gives null.
        JsonObject rootObj = this.toJsonObject(root);

        if (rootObj == null)
            return null;

        String typeName = this.getString(rootObj, "type");
        SportsEventTemplateType templateType = SportsEventTemplateType.Companion.findByWireName(typeName);

        if (templateType == null)
            return null;

        // A missing payload, or one that is not an object, leaves payloadObj null; parseTemplate
        // still builds a template, so input with only a recognized type yields a result with null
        // fields and empty lists.
        JsonElement payloadElement = rootObj.get("payload");
        JsonObject payloadObj = payloadElement != null ? this.toJsonObject(payloadElement) : null;

        // Any failure while building the template returns null instead of a partial result.
        try {
            return this.parseTemplate(payloadObj, templateType);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Unlike parseEventTemplate, this ignores type and accepts a payload of any JSON kind:
     * {"payload":{"a":1}} gives {"a":1}, and {"payload":"x"} gives "x" with its quotes.
     */
    @Nullable
    public final String parsePayload(
            @Nullable String rawPayload
    ) {
        if (rawPayload == null || StringsKt.isBlank(rawPayload))
            return null;

        JsonElement root;
        try {
            root = JsonParser.parseString(rawPayload);
        } catch (Throwable e) {
            root = null;
        }

        if (root == null)
            return null;

        JsonObject rootObj = this.toJsonObject(root);
        if (rootObj == null)
            return null;

        JsonElement payload = rootObj.get("payload");
        if (payload != null) {
            // An explicit JSON null, as in {"payload":null}, comes back from get as a JsonNull
            // element rather than Java null, so it is filtered here to return null.
            JsonElement normalizedPayload = payload.isJsonNull() ? null : payload;

            if (normalizedPayload != null) {
                String payloadString = payload.toString();
                return payloadString;
            }
        }

        return null;
    }

    private final JsonObject toJsonObject(
            JsonElement element
    ) {
        return element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    /**
     * payload may be null. Every string and team then falls back to null and each list to an empty
     * list, so the three lists in the result are never null.
     */
    private final SportsEventTemplate parseTemplate(
            JsonObject payload,
            SportsEventTemplateType type
    ) {
        String status = payload != null ? this.getString(payload, "status") : null;
        String location = payload != null ? this.getString(payload, "location") : null;

        JsonElement teamElement;
        JsonObject teamObj;
        // A home or away member that is absent or not an object leaves that team null.
        SportsTeam homeTeam = payload != null
                && (teamElement = payload.get("home")) != null
                && (teamObj = this.toJsonObject(teamElement)) != null ? this.parseTeam(teamObj) : null;

        SportsTeam awayTeam = payload != null
                && (teamElement = payload.get("away")) != null
                && (teamObj = this.toJsonObject(teamElement)) != null ? this.parseTeam(teamObj) : null;

        String myTeamUrl = payload != null ? this.getString(payload, "myTeamUrl") : null;

        List homePitchers = payload != null ? this.getStringList(payload, "homePitchers") : null;
        if (homePitchers == null) {
            homePitchers = CollectionsKt.emptyList();
        }

        List awayPitchers = payload != null ? this.getStringList(payload, "awayPitchers") : null;
        if (awayPitchers == null) {
            awayPitchers = CollectionsKt.emptyList();
        }

        List records = payload != null ? this.getStringList(payload, "records") : null;
        if (records == null) {
            records = CollectionsKt.emptyList();
        }

        String previewUrl = payload != null ? this.getString(payload, "previewUrl") : null;
        String recordUrl = payload != null ? this.getString(payload, "recordUrl") : null;

        return new SportsEventTemplate(
                type,
                status,
                location,
                homeTeam,
                awayTeam,
                myTeamUrl,
                homePitchers,
                awayPitchers,
                records,
                previewUrl,
                recordUrl
        );
    }

    /**
     * Only a JSON number counts as a score: {"score":3} gives 3, while {"score":"3"} or a missing
     * score gives null. name and emblemUrl follow the rules of getString.
     */
    private final SportsTeam parseTeam(
            JsonObject obj
    ) {
        String name = this.getString(obj, "name");
        String emblemUrl = this.getString(obj, "emblemUrl");

        JsonElement scoreElement = obj.get("score");
        Integer score = null;
        if (scoreElement != null) {
            JsonElement jsonElement = scoreElement.isJsonPrimitive()
                    && scoreElement.getAsJsonPrimitive().isNumber() ? scoreElement : null;

            if (jsonElement != null) {
                score = scoreElement.getAsInt();
            }

        }

        return new SportsTeam(name, emblemUrl, score);
    }

    /**
     * Any primitive is converted to text, so 3 becomes "3" and true becomes "true"; objects,
     * arrays, JSON null and absent keys give null.
     */
    private final String getString(
            JsonObject obj,
            String key
    ) {
        JsonElement value = obj.get(key);
        String result = null;
        if (value != null) {
            JsonElement primitive = value.isJsonPrimitive() ? value : null;

            if (primitive != null) {
                result = value.getAsString();
            }
        }

        return result;
    }

    /**
     * Returns null, not an empty list, when the key is absent or not an array; parseTemplate
     * supplies the empty default.
     */
    private final List<String> getStringList(
            JsonObject obj,
            String key
    ) {
        JsonElement value = obj.get(key);
        if (value == null || !value.isJsonArray()) {
            value = null;
        }

        JsonArray array = value instanceof JsonArray ? (JsonArray) value : null;
        List<String> result = null;

        // Non-primitive elements, including JSON null, are dropped and the rest are converted to
        // text, so ["a", 2, null, {}] gives ["a", "2"].
        if (array != null) {
            // JsonArray를 직접 순회하여 문자열만 추출
            List<JsonElement> primitives = new ArrayList<>();
            for (JsonElement element : array) {
                if (element.isJsonPrimitive()) {
                    primitives.add(element);
                }
            }
            result = new ArrayList<>(primitives.size());

            Iterator<JsonElement> iterator = primitives.iterator();
            while (iterator.hasNext()) {
                result.add(iterator.next().getAsString());
            }
        }

        return result;
    }
}
