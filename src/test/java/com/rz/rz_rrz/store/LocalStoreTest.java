package com.rz.rz_rrz.store;

import static org.junit.Assert.assertEquals;

import com.rz.rz_rrz.cache.db.dao.SystemMessageInfoDao;
import com.rz.rz_rrz.cache.db.model.AccountSafeInfo;
import com.rz.rz_rrz.cache.db.model.SystemMessageInfo;
import com.rz.rz_rrz.cache.db.sqlitedb.NewsDao;
import com.rz.rz_rrz.cache.db.util.DbUtil;
import com.rz.rz_rrz.model.OpusPriceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The local store the message centre and the forward price rest on (greenDAO tables and the SQLite price table). */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    @Test
    public void servicesStoreQueryByPropertyAndDelete() {
        DbUtil.getSystemMessageService().save(Arrays.asList(
                new SystemMessageInfo(null, "中奖了", "1700000000002", "1001", "一元区", "k1", "3", "第3期", ""),
                new SystemMessageInfo(null, "审核通过", "1700000000001", "1004", "", "", "", "", "p"),
                new SystemMessageInfo(null, "参与成功", "1700000000003", "1001", "一元区", "k1", "4", "第4期", "")));
        AccountSafeInfo safe = new AccountSafeInfo();
        safe.setContent("登录提醒");
        safe.setSendTime("1700000000000");
        DbUtil.getAccountSafeService().save(Arrays.asList(safe));

        List<SystemMessageInfo> lottery = DbUtil.getSystemMessageService().queryBuilder()
                .where(SystemMessageInfoDao.Properties.MsgType.eq("1001"))
                .orderDesc(SystemMessageInfoDao.Properties.SendTime).list();
        assertEquals(2, lottery.size());
        assertEquals("参与成功", lottery.get(0).getContent());

        DbUtil.getSystemMessageService().delete(lottery.get(0));
        assertEquals(2, DbUtil.getSystemMessageService().queryBuilder().list().size());
        DbUtil.getSystemMessageService().deleteAll();
        assertEquals(0, DbUtil.getSystemMessageService().queryBuilder().list().size());
        assertEquals(1, DbUtil.getAccountSafeService().queryBuilder().list().size());
    }

    @Test
    public void newsDaoFindsTheSavedNormalPrices() {
        NewsDao dao = new NewsDao(RuntimeEnvironment.getApplication());
        OpusPriceModel normal = price("5", "0"), deleted = price("8", "1");
        dao.saveOpusPrice(Arrays.asList(normal, deleted));
        List<OpusPriceModel> found = dao.findNormalPrice("0");
        assertEquals(1, found.size());
        assertEquals("5", found.get(0).getPrice());
        assertEquals(2, dao.findAllPrice().size());
    }

    private static OpusPriceModel price(String price, String status) {
        OpusPriceModel m = new OpusPriceModel();
        m.setUid("u" + price);
        m.setPrice(price);
        m.setPriceType("0");
        m.setPriceStatus(status);
        m.setCreateTime("1700000000000");
        return m;
    }
}
