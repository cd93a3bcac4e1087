/*
 * Parses CmsConfig with a plain Gson pass, then rebuilds the account menu from the
 * AccountMenuConfiguration array, because its entries come in two shapes. An entry with an items
 * key becomes an AccountMenu.List, and its children are parsed the same way recursively. Every
 * other entry becomes an AccountMenu.Action.
 */
package com.alnonor.android.model.appConfig;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.alnonor.android.entities.config.cms.AccountMenu;
import com.alnonor.android.entities.config.cms.CmsConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class CmsResponseDeserializer implements JsonDeserializer<CmsConfig> {

    private static final String NAME_ACCOUNT_MENU = "AccountMenuConfiguration";
    private static final String NAME_CATEGORY_ITEMS = "items";

    /**
     * A separate plain Gson is used so the first pass does not call back into this deserializer
     * and recurse.
     */
    private Gson gson = new Gson();

    @Override
    public CmsConfig deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        CmsConfig cmsConfig = gson.fromJson(json, typeOfT);
        JsonElement accountMenuJson = json.getAsJsonObject().get(NAME_ACCOUNT_MENU);

        if (accountMenuJson != null) {
            cmsConfig.setAccountMenuConfiguration(deserializeAccountMenuList(accountMenuJson));
        }

        return cmsConfig;
    }

    private List<AccountMenu.AbstractItem> deserializeAccountMenuList(JsonElement root) {
        List<AccountMenu.AbstractItem> abstractItems = new ArrayList<>();
        // The cast requires the menu value to be a JSON array; any other shape throws
        // ClassCastException.
        JsonArray accountMenuArray = (JsonArray) root;
        for (JsonElement menuItem : accountMenuArray) {
            abstractItems.add(deserializeAccountMenuItem(menuItem));
        }
        return abstractItems;
    }

    private AccountMenu.AbstractItem deserializeAccountMenuItem(JsonElement root) {
        if (root.getAsJsonObject().has(NAME_CATEGORY_ITEMS)) {
            AccountMenu.List category = gson.fromJson(root, AccountMenu.List.class);
            // The items Gson parsed are discarded and rebuilt, so each nested entry is checked for
            // the List or Action shape instead of getting one fixed type.
            category.getItems().clear();
            JsonArray categoryJsonItems = (JsonArray) root.getAsJsonObject().get(NAME_CATEGORY_ITEMS);
            for (JsonElement categoryItem : categoryJsonItems) {
                category.getItems().add(deserializeAccountMenuItem(categoryItem));
            }
            return category;
        } else {
            return gson.fromJson(root, AccountMenu.Action.class);
        }
    }
}
