/*
 * Robolectric tests drive the merchant's account and shop settings screens: qualification
 * submission, shop info and phone, shop QR codes, the shop list, new shops, sub-accounts, branch
 * logins, warning thresholds and the contract template. Before each test, storage and location
 * permissions are granted and system properties name a small temp image and a location, which the
 * picker and map screens are expected to return. After each test those properties are cleared.
 * Tests sign in through `merchant`, `qualified` or `signIn`, drive screens with
 * start/next/type/click, and check rows in `server.store` and uploads in `server.files`. `pick`
 * and `place` each open a child screen and go back, so the opening screen gets the picked image or
 * place.
 */
package com.evvatec.rentcar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AccountBean;
import com.evvatec.rentcar.mvp.ui.activity.AccountManageActivity;
import com.evvatec.rentcar.mvp.ui.activity.AddShopActivity;
import com.evvatec.rentcar.mvp.ui.activity.AuthenticActivity;
import com.evvatec.rentcar.mvp.ui.activity.AuthenticAuditActivity;
import com.evvatec.rentcar.mvp.ui.activity.ContractTemplateActivity;
import com.evvatec.rentcar.mvp.ui.activity.EarlyWarningActivity;
import com.evvatec.rentcar.mvp.ui.activity.EditAddAcountActivity;
import com.evvatec.rentcar.mvp.ui.activity.EditAndAddBranchStoreActivity;
import com.evvatec.rentcar.mvp.ui.activity.EditShopPhoneActivity;
import com.evvatec.rentcar.mvp.ui.activity.LocationBDActivity;
import com.evvatec.rentcar.mvp.ui.activity.MainActivity;
import com.evvatec.rentcar.mvp.ui.activity.MainShopAdministrationActivity;
import com.evvatec.rentcar.mvp.ui.activity.MerchantQrActivity;
import com.evvatec.rentcar.mvp.ui.activity.ShopInfoEditActivity;
import com.evvatec.rentcar.server.StandInServer;
import com.evvatec.rentcar.server.Store;
import com.evvatec.rentcar.widget.TitleBar;
import com.luck.picture.lib.PictureSelectorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M-AUTH, M-PROFILE, M-SHOPPHONE, M-SHOPQR, M-SHOPS, M-SHOP-ADD, M-SUBACC, M-BRANCHACC, M-WARNSET, M-CONTRACT-TPL. */
public class ShopSettingsTest extends AppTest {
    /**
     * Storage for the image picker and QR saving, location for the map screen. One test denies and
     * then regrants these same permissions.
     */
    private static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Temp image file whose path is published through the picker system property.
     */
    private File img;

    @Before
    public void hosts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        // A real file with a few bytes, so the picker property points at something that can be
        // read and uploaded.
        img = File.createTempFile("photo", ".png");
        Files.write(img.toPath(), new byte[]{1, 2, 3});
        System.setProperty("rentcar.picker.image", img.getPath());
        // These coordinates are what new shops are expected to store as shop_lat and shop_lng,
        // e.g. 22.54 below.
        System.setProperty("rentcar.location.lat", "22.54");
        System.setProperty("rentcar.location.lon", "113.95");
        System.setProperty("rentcar.location.city", "深圳市");
    }

    @After
    public void clearHosts() {
        // System properties are JVM-wide, so they are cleared here so that later tests do not
        // receive them.
        for (String k : new String[]{"rentcar.picker.image", "rentcar.location.lat", "rentcar.location.lon", "rentcar.location.city"}) {
            System.clearProperty(k);
        }
    }

    @Test
    public void newAccountSubmitsQualificationThenResubmitsAfterRefusal() {
        // A main business account with no documents submitted, no audit and no shop yet.
        Map<String, Object> acc = server.store.insert("account", Store.row("mobile", "13900000021", "pwd", "123456", "token", "t21",
                "is_business", 1, "is_main", "1", "parent_id", 0, "shop_id", 0, "is_submit_doc", 0, "is_audit", 0));
        signIn(acc);
        AuthenticAuditActivity a = start(AuthenticAuditActivity.class);
        // With an empty form, the first check made is the shop name.
        click(a, R.id.commit_tv);
        waitForToast("请输入店铺名称");
        type(a, R.id.shop_name_et, "新店");
        type(a, R.id.user_name_et, "李四");
        type(a, R.id.id_card_et, "110101199001011234");
        type(a, R.id.phone_et, "13900000021");
        // Each tap opens the picker and `pick` returns the test image: two ID photos, two licence
        // slots, one shop photo and one more image.
        click(a, R.id.sfzzm_iv);
        pick(a);
        click(a, R.id.sfzfm_iv);
        pick(a);
        click(row(a, R.id.yyzz_img_rv, 0));
        pick(a);
        click(row(a, R.id.yyzz_img_rv, 1));
        pick(a);
        click(row(a, R.id.shop_img_rv, 0));
        pick(a);
        click(a, R.id.gs_img_iv);
        pick(a);
        click(a, R.id.commit_tv);
        // Photos and text alone are not enough; the city must come from the map screen.
        waitForToast("请选择店铺所在城市");
        click(a, R.id.address_tv);
        place(a, "科技园1号");
        click(a, R.id.commit_tv);
        waitForToast("提交成功");
        assertTrue(a.isFinishing());
        assertEquals("新店", acc.get("company_name"));
        // Two licence slots were filled, so two licences are stored, and the ID photo and logo
        // must be among the uploaded files.
        assertEquals(2, ((List<?>) acc.get("licenses")).size());
        assertTrue(stored(acc.get("id_card_z")) && stored(acc.get("logo")));
        assertEquals(1, acc.get("is_submit_doc"));
        Map<String, Object> shop = server.store.first("shop", x -> true);
        // The new shop takes the latitude set in the system property.
        assertEquals(22.54, (double) shop.get("shop_lat"), 1e-9);

        // Marking the account as refused (is_audit 1) puts the screen into resubmission with the
        // saved values prefilled.
        acc.put("is_audit", 1);
        AuthenticAuditActivity e = start(AuthenticAuditActivity.class, new Intent().putExtra("isEdit", true).putExtra("isChangePhone", 0));
        waitFor(() -> "新店".equals(text(e, R.id.shop_name_et)));
        // The licence counter shows two images out of a limit of three.
        assertEquals("营业执照照片(2/3)", text(e, R.id.yyzz_tv));
        type(e, R.id.shop_name_et, "新店二");
        // Clears the earlier submit toast so the wait below cannot pass on the old one.
        ShadowToast.reset();
        click(e, R.id.commit_tv);
        waitForToast("提交成功");
        assertEquals("新店二", acc.get("company_name"));
        // Resubmitting puts the audit back to 0 while keeping both licences.
        assertEquals(0, acc.get("is_audit"));
        assertEquals(2, ((List<?>) acc.get("licenses")).size());
    }

    @Test
    public void shopInfoShowsAndSavesNameAndPhone() {
        Map<String, Object> acc = qualified("13800000031", 2);
        // With isMain set, the screen is read-only and the submit button is hidden.
        AuthenticActivity r = start(AuthenticActivity.class, new Intent().putExtra("type", 1).putExtra("isMain", true));
        waitFor(() -> "老店".equals(text(r, R.id.shop_name_et)));
        assertEquals(View.GONE, r.findViewById(R.id.commit_tv).getVisibility());

        AuthenticActivity a = start(AuthenticActivity.class, new Intent().putExtra("type", 1));
        waitFor(() -> "老店".equals(text(a, R.id.shop_name_et)));
        assertEquals("张三", text(a, R.id.user_name_et));
        assertEquals("13800000031", text(a, R.id.phone_et));
        type(a, R.id.phone_et, "13911112222");
        type(a, R.id.shop_name_et, "老店改名");
        click(a, R.id.commit_tv);
        toast("提交成功");
        Map<String, Object> shop = server.store.first("shop", x -> true);
        assertEquals("老店改名", shop.get("shop_name"));
        assertEquals("13911112222", shop.get("shop_link_phone"));
        // Saving name and phone on an already passed account leaves is_audit at 2.
        assertEquals(2, acc.get("is_audit"));
    }

    @Test
    public void refusedShopInfoIsResubmittedWithNewIdPhotos() {
        Map<String, Object> acc = qualified("13800000032", 1);
        AuthenticActivity a = start(AuthenticActivity.class, new Intent().putExtra("type", 2));
        waitFor(() -> "老店".equals(text(a, R.id.shop_name_et)));
        // The account holds two licence images, yet the licence list is expected to have three
        // rows.
        assertEquals(3, rows(a, R.id.yyzz_img_rv));
        click(a, R.id.sfzzm_iv);
        pick(a);
        click(a, R.id.sfzfm_iv);
        pick(a);
        click(a, R.id.edit_phone_tv);
        EditShopPhoneActivity p = next(a, EditShopPhoneActivity.class);
        assertEquals("13800000032", text(p, R.id.old_phone_tv));
        click(p, R.id.commit_tv);
        waitForToast("请输入新手机号");
        type(p, R.id.new_phone_et, "13911112222");
        click(p, R.id.commit_tv);
        // Going back from the phone screen copies the new number into the form's phone field.
        back(a, p);
        assertEquals("13911112222", text(a, R.id.phone_et));
        click(a, R.id.commit_tv);
        toast("提交成功");
        // A refused shop that is resubmitted goes back to audit 0 with the new link phone, and its
        // freshly picked ID photos are stored as uploads.
        assertEquals(0, acc.get("is_audit"));
        assertEquals("13911112222", acc.get("link_phone"));
        assertTrue(stored(acc.get("id_card_z")) && stored(acc.get("id_card_b")));
        assertEquals(2, ((List<?>) acc.get("licenses")).size());
    }

    @Test
    public void shopPhoneIsChangedFromShopInfo() {
        qualified("13800000033", 2);
        ShopInfoEditActivity s = start(ShopInfoEditActivity.class);
        waitFor(() -> "13800000033".equals(text(s, R.id.phone_tv)));
        assertEquals("老店", text(s, R.id.shop_name_et));
        // The shop has two cover images and the image list is expected to hold three items.
        assertEquals(3, ((RecyclerView) s.findViewById(R.id.img_rv)).getAdapter().getItemCount());
        click(s, R.id.edit_phone_tv);
        EditShopPhoneActivity p = next(s, EditShopPhoneActivity.class);
        type(p, R.id.new_phone_et, "1391111");
        click(p, R.id.commit_tv);
        // A seven-digit number is rejected as an invalid phone.
        waitForToast("请输入正确的手机号码");
        type(p, R.id.new_phone_et, "13922223333");
        click(p, R.id.commit_tv);
        waitForToast("修改成功");
        back(s, p);
        assertEquals("13922223333", text(s, R.id.phone_tv));
        // Changing the phone here writes it to the shop row at once, before the rest of the screen
        // is saved.
        assertEquals("13922223333", server.store.first("shop", x -> true).get("shop_link_phone"));
        click(row(s, R.id.img_rv, 0).findViewById(R.id.iv_delete));
        type(s, R.id.shop_name_et, "新店");
        click(((TitleBar) s.findViewById(R.id.mTitleBar)).getTvRightNext());
        waitForToast("保存成功");
        Map<String, Object> shop = server.store.first("shop", x -> true);
        assertEquals("新店", shop.get("shop_name"));
        // One of the two covers was deleted before saving, so one remains.
        assertEquals(1, ((List<?>) shop.get("shop_cover")).size());
    }

    @Test
    public void shopQrIsShownPerShopAndSaved() {
        Map<String, Object> acc = merchant("13800000034", "一店");
        Map<String, Object> two = shop(acc, "二店", 2, "");
        // Cleared so the wait below only passes once a fresh MainActivity has loaded the shop
        // list.
        MainActivity.shopBeans = null;
        start(MainActivity.class);
        waitFor(() -> MainActivity.shopBeans != null);
        Object one = server.store.first("shop", x -> true).get("id");
        MerchantQrActivity q = start(MerchantQrActivity.class);
        // One QR image per shop is expected in the uploaded files, named from the shop id.
        waitFor(() -> server.files.containsKey("qrcode_shop_" + one + ".png"));
        assertEquals("一店", BaseActivity.name);
        click(row(q, R.id.recycler_eq, 1));
        waitFor(() -> server.files.containsKey("qrcode_shop_" + two.get("id") + ".png"));
        // Picking the second shop in the QR list also switches the static current shop id.
        assertEquals(two.get("id"), BaseActivity.id);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMS);
        click(q, R.id.save_tv);
        // With permissions denied, saving only shows the permission toast.
        waitForToast("请检查权限");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        // Saving again is only tried once the QR image has loaded as a bitmap.
        waitFor(() -> ((ImageView) q.findViewById(R.id.qr_iv)).getDrawable() instanceof BitmapDrawable);
        click(q, R.id.save_tv);
        waitForToast("已保存到相册");
    }

    @Test
    public void shopsAreListedSwitchedAndEdited() {
        Map<String, Object> acc = merchant("13800000035", "一店");
        Map<String, Object> one = server.store.first("shop", x -> true);
        one.putAll(Store.row("shop_link_man", "王五", "shop_link_phone", "13800000035", "shop_address", "滨海大道8号",
                "shop_lat", 22.5, "shop_lng", 113.9, "shop_cover", Arrays.asList("c.png"), "shop_logo", "logo.png"));
        // A second shop with audit 1 and a refusal reason, so its row shows the reason link.
        shop(acc, "二店", 1, "证照不清");
        MainShopAdministrationActivity m = start(MainShopAdministrationActivity.class);
        RecyclerView rv = m.findViewById(R.id.car_type_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Rows render as text joined with "|"; the first shop shows as passed and the second as
        // refused, with a link to see the reason.
        assertTrue(screen(rv).contains("一店|滨海大道8号|王五|13800000035|审核通过|隐藏|签约|二店|审核未通过|隐藏|签约|查看理由|"));
        click(row(m, R.id.car_type_rv, 1).findViewById(R.id.tvLookReason));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(screen(d.getWindow().getDecorView()).contains("证照不清"));
        click(row(m, R.id.car_type_rv, 0).findViewById(R.id.image_is_contract));
        // Each toggle writes 1 into the matching flag of the shop row.
        waitFor(() -> Integer.valueOf(1).equals(one.get("is_contract")));
        click(row(m, R.id.car_type_rv, 0).findViewById(R.id.distribution_on_off_iv));
        waitFor(() -> Integer.valueOf(1).equals(one.get("is_hide")));

        click(row(m, R.id.car_type_rv, 0));
        AddShopActivity e = next(m, AddShopActivity.class);
        assertEquals("编辑店铺", ((TitleBar) e.findViewById(R.id.mTitleBar)).getTvTitle().getText().toString());
        // The shop has one cover image and the edit screen shows two image rows.
        assertEquals(2, rows(e, R.id.shop_img_rv));
        assertEquals("王五", text(e, R.id.user_name_et));
        type(e, R.id.shop_name_et, "一店新名");
        click(e, R.id.commit_tv);
        waitForToast("提交成功");
        back(m, e);
        waitFor(() -> screen(rv).contains("一店新名"));
        // Editing only the name keeps the stored coordinates, since no new place was picked.
        assertEquals(22.5, (double) one.get("shop_lat"), 1e-9);
        assertEquals(113.9, (double) one.get("shop_lng"), 1e-9);
    }

    @Test
    public void shopIsAddedWithPhotosAndMapAddress() {
        merchant("13800000036", "一店");
        MainShopAdministrationActivity m = start(MainShopAdministrationActivity.class);
        RecyclerView rv = m.findViewById(R.id.car_type_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        click(m, R.id.add_shop_type_tv);
        AddShopActivity a = next(m, AddShopActivity.class);
        // Validation is checked in turn: name, then shop photos, then the city chosen on the map.
        click(a, R.id.commit_tv);
        waitForToast("请输入店铺名称");
        type(a, R.id.shop_name_et, "三店");
        type(a, R.id.user_name_et, "赵六");
        type(a, R.id.phone_et, "13700000036");
        click(a, R.id.commit_tv);
        waitForToast("请选择店铺照片");
        click(row(a, R.id.shop_img_rv, 0));
        pick(a);
        click(row(a, R.id.shop_img_rv, 1));
        pick(a);
        click(a, R.id.gs_img_iv);
        pick(a);
        type(a, R.id.address_shop_et, "科技园3号");
        click(a, R.id.commit_tv);
        waitForToast("请选择店铺所在城市");
        click(a, R.id.address_tv);
        place(a, "科技园3号");
        click(a, R.id.commit_tv);
        waitForToast("提交成功");
        back(m, a);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // A newly added shop is listed with its address, contact and waiting-for-audit state.
        assertTrue(screen(rv).contains("三店|科技园3号|赵六|13700000036|待审核"));
        Map<String, Object> s = server.store.first("shop", x -> "三店".equals(x.get("shop_name")));
        assertEquals(2, ((List<?>) s.get("shop_cover")).size());
        // The added shop stores both picked covers and the latitude from the system property.
        assertEquals(22.54, (double) s.get("shop_lat"), 1e-9);
    }

    @Test
    public void subAccountsAreAddedEditedAndDeleted() {
        Map<String, Object> acc = merchant("13800000037", "一店");
        // An existing sub-account with the mobile that the add form later tries to reuse.
        server.store.insert("account", Store.row("mobile", "13700000001", "pwd", "111111", "token", "", "is_main", "0",
                "parent_id", acc.get("id"), "shop_id", 0));
        AccountManageActivity m = start(AccountManageActivity.class);
        RecyclerView rv = m.findViewById(R.id.account_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        click(((TitleBar) m.findViewById(R.id.mTitleBar)).getIvRightNext());
        EditAddAcountActivity a = next(m, EditAddAcountActivity.class);
        click(a, R.id.commit_tv);
        waitForToast("请输入账号");
        type(a, R.id.phone_et, "13700000001");
        click(a, R.id.commit_tv);
        waitForToast("请输入密码");
        type(a, R.id.pwd_et, "222222");
        click(a, R.id.commit_tv);
        // A mobile already used by another account is rejected.
        waitForToast("该账号已存在");
        type(a, R.id.phone_et, "13700000002");
        click(a, R.id.commit_tv);
        waitForToast("添加成功");
        assertTrue(a.isFinishing());
        ((SmartRefreshLayout) m.findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(screen(rv).contains("账号：13700000002|密码： ******"));

        click(row(m, R.id.account_rv, 1).findViewById(R.id.tv_edit));
        EditAddAcountActivity e = next(m, EditAddAcountActivity.class);
        assertEquals("修改子账号", ((TitleBar) e.findViewById(R.id.mTitleBar)).getTvTitle().getText().toString());
        click(e, R.id.commit_tv);
        // Saving an edit without typing a password keeps the old one ("222222").
        waitFor(e::isFinishing);
        Map<String, Object> sub = server.store.first("account", x -> "13700000002".equals(x.get("mobile")));
        assertEquals("222222", sub.get("pwd"));
        click(row(m, R.id.account_rv, 1).findViewById(R.id.tv_edit));
        EditAddAcountActivity e2 = next(m, EditAddAcountActivity.class);
        type(e2, R.id.pwd_et, "333333");
        click(e2, R.id.commit_tv);
        waitFor(e2::isFinishing);
        assertEquals("333333", sub.get("pwd"));

        // Deleting row 0, the first sub-account, leaves only the one added in this test.
        click(row(m, R.id.account_rv, 0).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
        waitForToast("删除成功");
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(screen(rv).contains("13700000002"));
    }

    @Test
    public void branchStoreLoginIsAddedAndEdited() {
        Map<String, Object> acc = merchant("13800000038", "一店");
        EditAndAddBranchStoreActivity a = start(EditAndAddBranchStoreActivity.class, new Intent().putExtra("type", 0));
        assertEquals("账号新增", ((TitleBar) a.findViewById(R.id.mTitleBar)).getTvTitle().getText().toString());
        type(a, R.id.account_et, "13700000011");
        type(a, R.id.pwd_et, "123456");
        type(a, R.id.name_et, "分店");
        save(a);
        // Checks run in order: shop phone, then shop address, which must come from the map screen.
        waitForToast("请输入店铺联系电话");
        type(a, R.id.phone_et, "13700000012");
        save(a);
        waitForToast("请选择店铺地址");
        click(a, R.id.to_location_tv);
        place(a, "科技园5号");
        assertEquals("科技园5号", text(a, R.id.address_et));
        save(a);
        waitForToast("添加成功");
        Map<String, Object> sub = server.store.first("account", x -> "13700000011".equals(x.get("mobile")));
        // The new login gets its own shop, owned by the main account and placed at the property
        // coordinates.
        Map<String, Object> shop = server.store.get("shop", sub.get("shop_id"), "");
        assertEquals("分店", shop.get("shop_name"));
        assertEquals(acc.get("id"), shop.get("owner_id"));
        assertEquals(22.54, (double) shop.get("shop_lat"), 1e-9);

        // The bean is built by serialising a map to JSON and parsing it, so map keys must match
        // the bean's JSON field names.
        AccountBean bean = StandInServer.GSON.fromJson(StandInServer.GSON.toJson(Store.row("id", sub.get("id"), "mobile", "13700000011",
                "show_password", "123456", "shop_name", "分店", "shop_mobile", "13700000012", "city", "深圳市", "address", "科技园5号",
                "lat", 22.54, "lng", 113.95)), AccountBean.class);
        EditAndAddBranchStoreActivity e = start(EditAndAddBranchStoreActivity.class, new Intent().putExtra("type", 1).putExtra("bean", bean));
        assertEquals("账号编辑", ((TitleBar) e.findViewById(R.id.mTitleBar)).getTvTitle().getText().toString());
        assertEquals("13700000012", text(e, R.id.phone_et));
        type(e, R.id.name_et, "分店二");
        save(e);
        waitForToast("编辑成功");
        assertEquals("分店二", shop.get("shop_name"));
        assertEquals(113.95, (double) shop.get("shop_lng"), 1e-9);
        // Editing changed the existing branch shop in place; the store still holds only the main
        // shop and the branch.
        assertEquals(2, server.store.where("shop", x -> true).size());
    }

    @Test
    public void warningThresholdsAreSavedAndShownAgain() {
        Map<String, Object> acc = merchant("13800000039", "一店");
        // A saved threshold of "1" days, which the screen must load on open.
        server.store.insert("company_warning", Store.row("account_id", acc.get("id"), "offline_warning_day", "1"));
        EarlyWarningActivity a = start(EarlyWarningActivity.class);
        int[] ids = {R.id.offline_warning_day_et, R.id.travel_warning_distance_et, R.id.travel_warning_day_et,
                R.id.fence_warning_distance_et, R.id.fence_warning_time_et};
        waitFor(() -> "1".equals(text(a, ids[0])));
        type(a, ids[0], "");
        click(a, R.id.commit_tv);
        waitForToast("请输入车辆保持离线超过(天)");
        // Fills fields 0 to 3 with 3, 4, 5 and 6, so ids[3] gets "6", and leaves the last field as
        // typed earlier.
        for (int i = 0; i < 4; i++) {
            type(a, ids[i], "" + (i + 3));
        }
        click(a, R.id.commit_tv);
        // The last field is still empty, so its own message appears.
        waitForToast("请输入超过围栏行驶时间(%)");
        type(a, ids[4], "20");
        click(a, R.id.commit_tv);
        waitForToast("保存成功");
        EarlyWarningActivity b = start(EarlyWarningActivity.class);
        waitFor(() -> "20".equals(text(b, ids[4])));
        assertEquals("3", text(b, ids[0]));
        // A new screen reloads all saved values from the server.
        assertEquals("6", text(b, ids[3]));
    }

    @Test
    public void contractTemplateIsSavedAndShownAgain() {
        merchant("13800000040", "一店");
        ContractTemplateActivity a = start(ContractTemplateActivity.class);
        click(a, R.id.commit_tv);
        // An empty template is refused before saving.
        waitForToast("请输入内容");
        type(a, R.id.content_et, "第一条 租期一个月");
        click(a, R.id.commit_tv);
        waitForToast("保存成功");
        ContractTemplateActivity b = start(ContractTemplateActivity.class);
        waitFor(() -> "第一条 租期一个月".equals(text(b, R.id.content_et)));
    }

    /** A merchant whose qualification and shop are filled in (audit 1 refused, 2 passed). */
    private Map<String, Object> qualified(String mobile, int audit) {
        Map<String, Object> acc = merchant(mobile, "老店");
        acc.putAll(Store.row("legal_name", "张三", "id_card", "110101199001011234", "id_card_z", "z.png", "id_card_b", "b.png",
                "licenses", Arrays.asList("l1.png", "l2.png"), "company_cover", Arrays.asList("c1.png"), "logo", "logo.png",
                "city_area", "深圳市", "address", "南山区1号", "is_audit", audit, "back_message", audit == 1 ? "照片模糊" : ""));
        // The shop gets two covers, a logo and fixed coordinates, which later edits must keep.
        server.store.first("shop", x -> true).putAll(Store.row("shop_link_man", "张三", "shop_link_phone", mobile,
                "shop_address", "南山区1号", "shop_cover", Arrays.asList("s1.png", "s2.png"), "shop_logo", "logo.png",
                "shop_lat", 22.5, "shop_lng", 113.9));
        return acc;
    }

    /**
     * Inserts one more shop for the account, with a given audit state and refusal reason, not
     * hidden and not under contract.
     */
    private Map<String, Object> shop(Map<String, Object> acc, String name, int audit, String reason) {
        return server.store.insert("shop", Store.row("owner_id", acc.get("id"), "company_id", acc.get("id"), "shop_name", name,
                "shop_type", 1, "is_audit", audit, "back_message", reason, "is_hide", 0, "is_contract", 0));
    }

    /**
     * Opens the picker the caller just started and goes back, delivering the image named by the
     * system property.
     */
    private void pick(Activity a) {
        back(a, next(a, PictureSelectorActivity.class));
    }

    /** Picks the stand-in location on the map screen, types the street address and confirms. */
    private void place(Activity a, String address) {
        // Requires that the caller's last action started the map screen.
        LocationBDActivity l = next(a, LocationBDActivity.class);
        type(l, R.id.search_et, address);
        save(l);
        back(a, l);
    }

    /** Waits for a toast showing text (utilcode's ToastUtils shows it in a view of its own). */
    private static void toast(String text) {
        waitFor(() -> {
            Toast t = ShadowToast.getLatestToast();
            return t != null && (text.equals(ShadowToast.getTextOfLatestToast()) || t.getView() != null && screen(t.getView()).contains(text));
        });
    }

    /** An uploaded file the server keeps (by its name or URL). */
    private boolean stored(Object nameOrUrl) {
        // Drops everything up to the last "/", so both "x.png" and a URL ending in "/x.png" look
        // up the key "x.png".
        return server.files.containsKey(nameOrUrl.toString().replaceAll(".*/", ""));
    }

    /**
     * Clicks the right-hand text of the title bar, which acts as the save button on these screens.
     */
    private static void save(Activity a) {
        click(((TitleBar) a.findViewById(R.id.mTitleBar)).getTvRightNext());
    }
}
