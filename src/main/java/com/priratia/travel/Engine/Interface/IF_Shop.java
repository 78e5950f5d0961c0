/*
 * Declares, through JNA, the shop entry points of the native library and the C structs they
 * exchange: listing commodities with their tradeways, payways and data entities, placing and
 * following orders, checking data authorisation and handling orders left unfilled. Structs cross
 * the boundary in two ways: a Structure argument is written to native memory before the call and
 * read back after it, while a Pointer argument is raw memory the caller must write() and read()
 * itself. Commodity lists are allocated by the engine and handed back to
 * PIF_SHOP_Destory_CommodityInfosForTra. Events reach the Java side through the callback
 * registered with PIF_SHOP_RegistNotifyCallback.
 */
package com.priratia.travel.Engine.Interface;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.util.Arrays;
import java.util.List;

/**
 * Shop bindings on the same "Engine" library as the other interfaces. Text fields are fixed
 * byte arrays, NUL-padded; arrays handed out by the engine are contiguous records.
 */
public interface IF_Shop extends Library {

	/**
	 * JNA maps this name to the platform file, libEngine.so on Android, and searches the library
	 * path for it.
	 */
	String ENGINE_LIBRARY_NAME = "Engine";

	/**
	 * Built when the interface is first initialised; if the library cannot be found that
	 * initialisation throws UnsatisfiedLinkError, while each method is looked up by its exact name
	 * only on its first call.
	 */
	IF_Shop INSTANCE = (IF_Shop) Native.loadLibrary(ENGINE_LIBRARY_NAME, IF_Shop.class);

	/**
	 * 商城通知回调: me is the event (12, 13, 18, 19). Keep the object referenced while registered.
	 */
	interface PFSHOPNotifyResult extends Callback {
		/**
		 * JNA requires a callback interface to declare exactly one method, which it uses as the
		 * native entry point; pri and me arrive as 32-bit ints.
		 */
		void invoke(int pri, int me);
	}

	void PIF_SHOP_RegistNotifyCallback(PFSHOPNotifyResult callback);

	/**
	 * commodityNum receives the record count and commodityInfo the address of the first record;
	 * record i is new PIF_SHOP_COMMODITYRELA_INFO(commodityInfo.getValue().share(i * s)), where s
	 * is size() of one instance, so for a record of s bytes record 2 starts at offset 2s.
	 */
	int PIF_SHOP_Get_CommodityInfosForTra(IntByReference commodityNum, PointerByReference commodityInfo);

	/**
	 * Frees the engine's commodity list; pass back the same count and pointer value, and call
	 * read() on no Structure built over that memory afterwards.
	 */
	void PIF_SHOP_Destory_CommodityInfosForTra(int commodityNum, Pointer commodityInfo);

	/**
	 * The argument is raw memory: fill a PIF_SHOP_ORDER_PARAM, call write(), then pass
	 * getPointer(), since JNA writes a Structure automatically only when the Structure itself is
	 * the argument.
	 */
	int PIF_SHOP_RequestOrderForTra(Pointer orderParam);

	/**
	 * JNA writes order to native memory before the call and reads it back after, so respCode and
	 * the embedded detail are updated in place.
	 */
	int PIF_SHOP_GetOrderForTra(PIF_SHOP_ORDER_FOR_TRA_INFO order);

	/**
	 * Passed the same way: all three fields are written before the call and read back after it.
	 */
	int PIF_SHOP_RequestOrderProgressForTra(PIF_SHOP_ORDER_PROGRESS_FOR_TRA_INFO orderInfo);

	/**
	 * JNA copies the array into native memory and back again after the call, so its length bounds
	 * what the engine may write.
	 */
	int PIF_SHOP_GetPayFinishResult(byte[] result);

	/**
	 * The native int result becomes a Java boolean: 0 is false, any other value true.
	 */
	boolean PIF_SHOP_IsUnfilledOrderPayed();

	void PIF_SHOP_HandleUnfilledOrder();

	int PIF_SHOP_SetBackDoor(boolean bet);

	/**
	 * JNA converts entityKey to a NUL-terminated byte string in the default encoding, valid only
	 * for the duration of the call.
	 */
	boolean PIF_SHOP_GetBackDoor(String entityKey);

	boolean PIF_SHOP_GetDataHasAuth(String entityKey);

	/**
	 * authDataInfo is raw memory: pass the getPointer() of a MXP_AUTH_DATA_INFO_T and call its
	 * read() afterwards to see what the engine wrote.
	 */
	int PIF_SHOP_Get_UpdateAuthInfos(String entityKey, Pointer authDataInfo);

	int PIF_SHOP_NotifyUpdateLocalAuth();

	void PIF_SHOP_CancelOrder();

	void PIF_SHOP_RequestUnfilledOrderForTravel();

	/**
	 * 商品信息 (一条商品及其交易方式、实体列表)
	 */
	class PIF_SHOP_COMMODITYRELA_INFO extends Structure {
		public int id;
		/**
		 * Fixed 64 bytes inline in the struct; new String(name) keeps the trailing NUL bytes until
		 * trim() removes them, as the shop model classes do.
		 */
		public byte[] name = new byte[64];
		public byte[] desc = new byte[256];
		public int tradewayNum;
		public int entityNum;
		/**
		 * A ByReference field is a pointer in the native layout; read() builds one Structure at
		 * that address, and toArray(tradewayNum) on it reaches the rest of the contiguous records.
		 */
		public PIF_SHOP_TRADEWAY_RELA_INFO.ByReference tradewayInfo;
		public PIF_SHOP_ENTITY_INFO.ByReference entityInfo;

		public PIF_SHOP_COMMODITYRELA_INFO() {
		}

		/**
		 * Reads a record that lives in engine memory at p; the Structure does not own p, so its
		 * fields are only as current as the last read().
		 */
		public PIF_SHOP_COMMODITYRELA_INFO(Pointer p) {
			super(p);
			read();
		}

		@Override
		protected List<String> getFieldOrder() {
			// JNA lays out native memory from this list, not from Java declaration order; each
			// entry must name a public field exactly, or JNA throws on first use.
			return Arrays.asList("id", "name", "desc", "tradewayNum", "entityNum", "tradewayInfo", "entityInfo");
		}
	}

	/**
	 * 交易方式 (有效期与价格)
	 */
	class PIF_SHOP_TRADEWAY_RELA_INFO extends Structure {
		public int tradewayId;
		public byte[] tradewayName = new byte[64];
		public int unit;
		public float price;
		public int paywayNum;
		public MXP_SHOP_PAYMENT_RELA_INFO_T.ByReference paywayInfo;
		public int validity;

		/**
		 * Marks the type so that, as a field inside another Structure, it is a pointer rather than
		 * an inline copy.
		 */
		public static class ByReference extends PIF_SHOP_TRADEWAY_RELA_INFO implements Structure.ByReference {
		}

		public PIF_SHOP_TRADEWAY_RELA_INFO() {
		}

		public PIF_SHOP_TRADEWAY_RELA_INFO(Pointer p) {
			super(p);
			read();
		}

		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("tradewayId", "tradewayName", "unit", "price", "paywayNum", "paywayInfo", "validity");
		}
	}

	/**
	 * 商品对应的数据实体
	 */
	class PIF_SHOP_ENTITY_INFO extends Structure {
		public int entityId;
		public byte[] entityKey = new byte[64];
		public byte[] entityName = new byte[64];

		public static class ByReference extends PIF_SHOP_ENTITY_INFO implements Structure.ByReference {
		}

		public PIF_SHOP_ENTITY_INFO() {
		}

		public PIF_SHOP_ENTITY_INFO(Pointer p) {
			super(p);
			read();
		}

		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("entityId", "entityKey", "entityName");
		}
	}

	/**
	 * 支付方式
	 */
	class MXP_SHOP_PAYMENT_RELA_INFO_T extends Structure {
		public int payId;
		public byte[] payName = new byte[64];

		public static class ByReference extends MXP_SHOP_PAYMENT_RELA_INFO_T implements Structure.ByReference {
		}

		public MXP_SHOP_PAYMENT_RELA_INFO_T() {
		}

		public MXP_SHOP_PAYMENT_RELA_INFO_T(Pointer p) {
			super(p);
			read();
		}

		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("payId", "payName");
		}
	}

	/**
	 * 数据权限时效
	 */
	class MXP_AUTH_DATA_INFO_T extends Structure {
		public byte[] entityKey = new byte[64];
		/**
		 * ShopAuthDataInfo treats any nonzero value as authorised.
		 */
		public int hasAuth;
		public byte[] expireTime = new byte[32];

		public MXP_AUTH_DATA_INFO_T() {
		}

		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("entityKey", "hasAuth", "expireTime");
		}
	}

	/**
	 * 订单商品参数
	 */
	class PIF_SHOP_ORDER_PARAM_INFO extends Structure {
		public byte[] productId = new byte[128];
		public int commodityId;
		public int tradewayId;
		public byte[] exchCodeNum = new byte[64];
		public int quantity;

		public PIF_SHOP_ORDER_PARAM_INFO() {
		}

		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("productId", "commodityId", "tradewayId", "exchCodeNum", "quantity");
		}
	}

	/**
	 * 下单参数
	 */
	class PIF_SHOP_ORDER_PARAM extends Structure {
		public byte[] userId = new byte[32];
		public int payId;
		public int orderNum;
		/**
		 * A plain Structure field is embedded inline, so exactly one item record follows orderNum
		 * in memory, unlike the pointer fields of the commodity records.
		 */
		public PIF_SHOP_ORDER_PARAM_INFO orderInfo;

		public PIF_SHOP_ORDER_PARAM() {
		}

		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("userId", "payId", "orderNum", "orderInfo");
		}
	}

	/**
	 * 订单商品明细
	 */
	class PIF_SHOP_ORDER_ITEM_FOR_TRA_INFO extends Structure {
		public byte[] productId = new byte[128];
		public byte[] productName = new byte[64];
		public int commodityId;
		public byte[] commodityName = new byte[64];
		public int tradewayId;
		public byte[] tradewayName = new byte[64];
		public byte[] exchCodeNum = new byte[64];
		public int quantity;
		public float price;
		public int validity;
		public int unit;
		public byte[] appProductId = new byte[128];

		public PIF_SHOP_ORDER_ITEM_FOR_TRA_INFO() {
		}

		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("productId", "productName", "commodityId", "commodityName", "tradewayId", "tradewayName", "exchCodeNum", "quantity", "price", "validity", "unit", "appProductId");
		}
	}

	/**
	 * 订单详情
	 */
	class PIF_SHOP_ORDER_FOR_TRA_INFO_DETAIL extends Structure {
		public byte[] orderId = new byte[64];
		public int payProgress;
		public int orderState;
		public byte[] createTime = new byte[32];
		public byte[] updateTime = new byte[32];
		public float totalPrice;
		public int payId;
		public int payType;
		public byte[] payName = new byte[64];
		public int orderNum;
		/**
		 * Embedded inline as well; receiptData starts right after the whole item record.
		 */
		public PIF_SHOP_ORDER_ITEM_FOR_TRA_INFO orderItem;
		public byte[] receiptData = new byte[256];
		public int status;
		public byte[] codeNum = new byte[64];
		public byte[] receiptSign = new byte[256];

		public PIF_SHOP_ORDER_FOR_TRA_INFO_DETAIL() {
		}

		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("orderId", "payProgress", "orderState", "createTime", "updateTime", "totalPrice", "payId", "payType", "payName", "orderNum", "orderItem", "receiptData", "status", "codeNum", "receiptSign");
		}
	}

	/**
	 * 行程中订单信息
	 */
	class PIF_SHOP_ORDER_FOR_TRA_INFO extends Structure {
		public int respCode;
		public PIF_SHOP_ORDER_FOR_TRA_INFO_DETAIL orderDetail;

		public PIF_SHOP_ORDER_FOR_TRA_INFO() {
		}

		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("respCode", "orderDetail");
		}
	}

	/**
	 * 订单支付进展
	 */
	class PIF_SHOP_ORDER_PROGRESS_FOR_TRA_INFO extends Structure {
		public byte[] userId = new byte[32];
		public byte[] orderId = new byte[64];
		public int payProgress;

		public PIF_SHOP_ORDER_PROGRESS_FOR_TRA_INFO() {
		}

		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("userId", "orderId", "payProgress");
		}
	}

	/**
	 * 支付方式查询参数
	 */
	class PIF_SHOP_PAYWAY_PARAM extends Structure {
		public byte[] productID = new byte[128];
		public int commodityId;

		public PIF_SHOP_PAYWAY_PARAM() {
		}

		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("productID", "commodityId");
		}
	}

	/**
	 * 支付参数
	 */
	class PIF_SHOP_PAYMENT_PARAM extends Structure {
		public byte[] productID = new byte[128];
		public int commodityId;
		public int tradewayId;

		public PIF_SHOP_PAYMENT_PARAM() {
		}

		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("productID", "commodityId", "tradewayId");
		}
	}

	/**
	 * 订单查询参数
	 */
	class PIF_SHOP_QUERY_ORDER_PARAM extends Structure {
		public byte[] userId = new byte[32];
		public byte[] orderId = new byte[64];

		public PIF_SHOP_QUERY_ORDER_PARAM() {
		}

		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("userId", "orderId");
		}
	}

	/**
	 * 商品关系查询参数
	 */
	class PIF_SHOP_RELATION_PARAM extends Structure {
		public byte[] productId = new byte[128];
		public byte[] codeVersion = new byte[32];

		public PIF_SHOP_RELATION_PARAM() {
		}

		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("productId", "codeVersion");
		}
	}

	/**
	 * 兑换码参数
	 */
	class PIF_SHOP_EXCHCODE_PARAM extends Structure {
		public byte[] userId = new byte[32];
		public byte[] batchId = new byte[64];

		public PIF_SHOP_EXCHCODE_PARAM() {
		}

		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("userId", "batchId");
		}
	}

	/**
	 * 兑换码支付请求参数
	 */
	class PIF_SHOP_EXCHCODE_REQ_PAY_PARAM extends Structure {
		/**
		 * user_id, not userId: getFieldOrder below must spell the Java field names exactly as
		 * declared.
		 */
		public byte[] user_id = new byte[32];
		public byte[] productId = new byte[128];
		public int commodityId;
		public byte[] codeNum = new byte[64];

		public PIF_SHOP_EXCHCODE_REQ_PAY_PARAM() {
		}

		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("user_id", "productId", "commodityId", "codeNum");
		}
	}

	/**
	 * 兑换码支付验证参数
	 */
	class PIF_SHOP_EXCHCODE_REQ_PAY_VERIFY_PARAM extends Structure {
		public byte[] user_id = new byte[32];
		public byte[] orderId = new byte[64];
		public byte[] receiptData = new byte[256];
		public int status;
		public byte[] codeNum = new byte[64];
		public byte[] sign = new byte[256];

		public PIF_SHOP_EXCHCODE_REQ_PAY_VERIFY_PARAM() {
		}

		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("user_id", "orderId", "receiptData", "status", "codeNum", "sign");
		}
	}

	/**
	 * 兑换码支付完成参数
	 */
	class PIF_SHOP_EXCHCODE_REQ_PAY_FINISH_PARAM extends Structure {
		public byte[] user_id = new byte[32];
		public byte[] codeNum = new byte[64];
		public int payResult;

		public PIF_SHOP_EXCHCODE_REQ_PAY_FINISH_PARAM() {
		}

		@Override
		protected List<String> getFieldOrder() {
			return Arrays.asList("user_id", "codeNum", "payResult");
		}
	}
}
