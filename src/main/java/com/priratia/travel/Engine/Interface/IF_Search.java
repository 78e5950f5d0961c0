/*
 * Declares a JNA binding to a native search library: the interface's methods map to library
 * functions, and its nested Structure, Union and Callback types mirror the C records those
 * functions read and fill. A caller fills a parameter record, including a CALLBACK and an opaque
 * arg pointer, and passes it with a NativeLongByReference to one of the PIF_SRH_Request_
 * functions. The handle value in that holder then goes by value to PIF_SRH_GetResultCount,
 * PIF_SRH_GetResult, PIF_SRH_Cancel or PIF_SRH_Destory. Result records come back as native
 * addresses, which the Pointer constructors and list helpers read into Java objects by stepping
 * through contiguous arrays one structure size at a time.
 */
package com.priratia.travel.Engine.Interface;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.Union;
import com.sun.jna.ptr.NativeLongByReference;
import com.sun.jna.ptr.PointerByReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Extending Library lets Native.loadLibrary build a proxy whose method calls go to native
 * functions of the same name, so each method name and parameter type here must match the exported
 * C symbol and its signature.
 */
public interface IF_Search extends Library
{

	/**
	 * Base name handed to Native.loadLibrary; JNA adds the platform's file prefix and suffix when
	 * it searches, so this is neither a file name nor a path.
	 */
	public final static String        JNA_LIBRARY_NAME         = "Engine";
	public final static int           REQUEST_COUNT            = 20;

	/**
	 * Buffer lengths in bytes for the inline text arrays below; each length becomes part of a
	 * structure's size, so it must equal the C array length or every later offset shifts.
	 */
	public final static int PIF_SRH_POI_INFOMATION_NAME_LEN      = 256;
	public final static int PIF_SRH_POI_INFOMATION_TEL_LEN       = 20;

	public final static int PIF_SRH_TAGPARAM_TAG_NAME_LEN        = 100;
	public final static int PIF_SRH_TAGPARAM_TAG_CNT             = 5;

	public final static int PIF_SRH_AIRPORT_NAME_LEN             = 256;

	/* インプットコンプリート単語のMAX長 */
	public final static int PIF_SRH_INPUTCOMPLETE_NAME_LEN       = 256;

	/* カテゴリー名称のMAX長 */
	public final static int PIF_SRH_CATEGORY_INFOMATION_NAME_LEN = 20;

	/* 地域名称MAX長 */
	public final static int PIF_SRH_REGION_INFOMATION_NAME_LEN   = 256;
	public final static int PIF_SRH_TAG_INFOMATION_NAME_LEN      = 128;

	public final static int PIF_SRH_UNSTABLE_HOTEL_AROUND_INFORMATION_LEN    = 100;
	public final static int PIF_SRH_UNSTABLE_HOTEL_AIRPORT_ITEM_MAX          = 3;
	public final static int PIF_SRH_UNSTABLE_HOTEL_URL_MAX                   = 512;


	public final static int PIF_SRH_NEEDAID                      = 0;

	/**
	 * Status codes held as plain int constants: zero for success and a distinct negative value for
	 * each failure kind, so any failure is a value below zero.
	 */
	public static class PIF_SRH_RESULT
	{
		public final static int PIF_SRH_SUCCESS       = 0;
		public final static int PIF_SRH_FAILURE      = -1;
		public final static int PIF_SRH_ERROR_INDEX = -2;
		public final static int PIF_SRH_ERROR_PARAMETER = -3;
		public final static int PIF_SRH_ERROR_ID        = -4;
		public final static int PIF_SRH_ERROR_NORESULT  = -5;
	}

	/**
	 * Region request record holding only a callback and an opaque arg. It has no ByReference
	 * subclass, and PIF_SRH_Request_Region takes a raw Pointer, so JNA does not copy its fields
	 * automatically: a caller must call write() and then pass getPointer(), or the library sees
	 * unwritten memory.
	 */
	public static class PIF_SRH_RegionParam extends Structure
	{
		/**
		 * JNA maps this field to a C function pointer. The library keeps only that pointer, so the
		 * Java CALLBACK object must stay strongly referenced for as long as native code may call
		 * it; once garbage-collected, the function pointer is no longer valid.
		 */
		public CALLBACK                           callback;
		public Pointer                            arg;

		public PIF_SRH_RegionParam( )
		{
			super( );
		}

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "callback", "arg"});
		}
	}

	/**
	 * Signature of the function the library calls back; it runs on whichever thread the native
	 * code calls from, so its body must not assume it is on the thread that issued the request.
	 * handle and err arrive as NativeLong, matching the width of a C long.
	 */
	public interface CALLBACK extends Callback
	{
		void callback(NativeLong handle, Pointer id, Pointer p, NativeLong err);
	}

	/**
	 * Result page header with start, count, a data address and allDateCount in that order; unlike
	 * PIF_SRH_POI_Result it declares no Pointer constructor or list helper, so a caller reads data
	 * by hand.
	 */
	public static class PIF_SRH_Region_Result extends Structure
	{
		public int start;
		public int count;

		/**
		 * Address of the first element of a native array; nothing is read from it until a helper
		 * or caller builds structures over it.
		 */
		public Pointer data;

		public int allDateCount;

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "start", "count", "data", "allDateCount"});
		}

		public static class ByValue extends PIF_SRH_Region_Result implements Structure.ByValue {}

		public static class ByReference extends PIF_SRH_Region_Result implements Structure.ByReference {}
	}
	
	/**
	 * Same layout as PIF_SRH_Region_Result, with a Pointer constructor and a helper that turns
	 * data into POI records.
	 */
	public static class PIF_SRH_POI_Result extends Structure
	{
		public int start;
		public int count;

		public Pointer data;

		public int allDateCount;

		/**
		 * Builds one PIF_SRH_POI_infomation per element, and each reads its fields from native
		 * memory as it is constructed. It walks count elements, not allDateCount, and returns an
		 * empty list when data is null or count is zero or negative. Primitive and array fields
		 * are copied into Java during read(), but Pointer fields such as tagArray still point into
		 * library memory.
		 */
		public List<PIF_SRH_POI_infomation> getList( )
		{
			List<PIF_SRH_POI_infomation> result = new ArrayList<PIF_SRH_POI_infomation>( );
			Pointer ptr = this.data;
			if( this.data != null )
			{
				for( int i = 0; i < this.count; i++ )
				{
					PIF_SRH_POI_infomation poi = new PIF_SRH_POI_infomation( ptr );
					result.add( poi );
					// Advances by size(), which includes JNA's alignment padding and so matches
					// the C array stride: with data at address A and a size of S, element i is
					// read at A + i·S, so the third element starts at A + 2S.
					ptr = new Pointer( Pointer.nativeValue( poi.getPointer( ) ) + poi.size( ) );
				}
			}
			return result;
		}

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "start", "count", "data", "allDateCount"});
		}

		public static class ByValue extends PIF_SRH_POI_Result implements Structure.ByValue {}

		public static class ByReference extends PIF_SRH_POI_Result implements Structure.ByReference {}
		
		public PIF_SRH_POI_Result( )
		{
			super( );
		}
	
		/**
		 * Lays this record over existing native memory instead of allocating its own; read() then
		 * copies the native fields into the Java fields, and without it every field would keep its
		 * default value.
		 */
		public PIF_SRH_POI_Result( Pointer pointer )
		{
			super( pointer );
			this.read( );
		}
	}
	
	/* POI情報 */
	public static class PIF_SRH_POI_infomation extends Structure
	{

		/* POI内部ID */
		public long                                             poiID;

		/**
		 * A nested Structure field declared without ByReference is embedded inline, so region and
		 * category add their full sizes to this record and move every later offset.
		 */
		public PIF_SRH_Region_infomation                        region;

		public PIF_SRH_Category_infomation                      category;

		/**
		 * Between this one-byte field and the pointer after it, JNA inserts padding under its
		 * default alignment, as a C compiler would for the same declaration.
		 */
		public byte                                             tagCount;

		public Pointer                                             tagArray;

		/* 目的地の中国語名称 */
		public byte[]                                           chineseName                    = new byte[PIF_SRH_POI_INFOMATION_NAME_LEN];

		/* 現地語名称 */
		public byte[]                                           originalName                   = new byte[PIF_SRH_POI_INFOMATION_NAME_LEN];

		/* 現地語住所 */
		public byte[]                                           originalAddress                = new byte[PIF_SRH_POI_INFOMATION_NAME_LEN];

		/* TEL番号 */
		public byte[]                                           tel                            = new byte[PIF_SRH_POI_INFOMATION_TEL_LEN];

		/* 経度 */
		public NativeLong                                       longitude;

		/* 緯度 */
		public NativeLong                                       latitude;

		/* ホテルの追加情報 */
		public HotelUnstable                           unstable;
		

		/**
		 * Reads tagCount tag records laid end to end from tagArray, stepping by size() as getList
		 * does. tagCount is a signed Java byte, so a stored count of 128 or more reads as negative
		 * and the loop yields an empty list; a null tagArray also yields an empty list. tagArray
		 * holds the address the library filled in, so that memory must still be valid when this is
		 * called.
		 */
		public List<PIF_SRH_Tag_infomation> getTagArray( )
		{
			List<PIF_SRH_Tag_infomation> result = new ArrayList<PIF_SRH_Tag_infomation>( );
			if( this.tagArray != null )
			{
				Pointer ptr = this.tagArray;
				for( int i = 0; i < this.tagCount; i++ )
				{
					PIF_SRH_Tag_infomation poi = new PIF_SRH_Tag_infomation( ptr );
					result.add( poi );
					ptr = new Pointer( Pointer.nativeValue( poi.getPointer( ) ) + poi.size( ) );
				}
			}
			return result;
		}
		@Override
		protected java.util.List getFieldOrder( )
		{
			// Names must match the public fields exactly and follow the C struct's order; JNA
			// computes offsets from this list, so reordering, renaming or dropping an entry moves
			// every later field out of line with native memory.
			return Arrays.asList(new String[] { "poiID", "region", "category",
					"tagCount", "tagArray", "chineseName", "originalName",
					"originalAddress", "tel", "longitude", "latitude", "unstable"});
		}

		public static class ByValue extends PIF_SRH_POI_infomation implements Structure.ByValue {}

		public static class ByReference extends PIF_SRH_POI_infomation implements Structure.ByReference {}
		
		public PIF_SRH_POI_infomation( )
		{
			super( );
		}

		public PIF_SRH_POI_infomation( Pointer pointer )
		{
			super( pointer );
			this.read( );
		}
	}
	
	/* ホテル追加情報 */
	public static class HotelUnstable extends Structure
	{

		/**
		 * who sits before the union in memory; JNA reserves room for the union's largest member,
		 * which here is its only member, hotel.
		 */
		public byte                                             who;

		public Un                   un;

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "who", "un"});
		}
	}

	/* ホテル追加情報 */
	public static class Un extends Union
	{

		/**
		 * A Union overlays all its fields at offset zero; with a single field its size is that of
		 * PIF_SRH_Unstable_hotel.
		 */
		public PIF_SRH_Unstable_hotel                           hotel;
	}

	/* ホテル追加情報 */
	public static class PIF_SRH_Unstable_hotel extends Structure
	{

		public int      minRate;

		public byte                                             star;

		public byte                                             preferred;

		/**
		 * Fixed-length byte arrays are embedded inline, so their length fixes the layout;
		 * assigning an array of another length changes size() and every offset after it. The text
		 * is held as raw bytes, which Native.toString can decode up to the first zero byte.
		 */
		public byte[]                                           photoUrl                       = new byte[PIF_SRH_UNSTABLE_HOTEL_URL_MAX];

		public byte[]                                           bookingUrl                     = new byte[PIF_SRH_UNSTABLE_HOTEL_URL_MAX];

		public PIF_SRH_Unstable_hotel_airport                   airport;

		public PIF_SRH_Unstable_hotel_around                    around;

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "minRate", "star", "preferred",
					"photoUrl", "bookingUrl", "airport", "around"});
		}
	}

	/* ホテルの空港情報 */
	public static class PIF_SRH_Unstable_hotel_airport extends Structure
	{

		public byte                                             count;

		/**
		 * An array of Structure fields is laid out inline as consecutive records, so this always
		 * reserves PIF_SRH_UNSTABLE_HOTEL_AIRPORT_ITEM_MAX entries, three, whatever value the
		 * separate count byte before it holds.
		 */
		public PIF_SRH_Unstable_hotel_airport_item[]            item                           = new PIF_SRH_Unstable_hotel_airport_item[PIF_SRH_UNSTABLE_HOTEL_AIRPORT_ITEM_MAX];

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "count", "item"});
		}
	}

	/* ホテルの空港情報 */
	public static class PIF_SRH_Unstable_hotel_airport_item extends Structure
	{

		/**
		 * Each item is two 256-byte names followed by two NativeLong values, so its size depends
		 * on the platform's C long width.
		 */
		public byte[]                                           chineseName                    = new byte[PIF_SRH_AIRPORT_NAME_LEN];

		public byte[]                                           originalName                   = new byte[PIF_SRH_AIRPORT_NAME_LEN];

		/**
		 * NativeLong follows C long: 4 bytes on Windows and on 32-bit systems, 8 bytes on most
		 * 64-bit Unix-like systems, so offsets after it change between platforms, while a Java
		 * long field is always 8 bytes.
		 */
		public NativeLong                                       longitude;

		public NativeLong                                       latitude;

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "chineseName", "originalName",
					"longitude", "latitude"});
		}
	}

	/* ホテル周辺施設情報 */
	public static class PIF_SRH_Unstable_hotel_around extends Structure
	{

		/**
		 * A 100-byte inline text comes first, then five records of identical shape (category,
		 * count, percent) in the fixed order traffic, food, shop, leisure, scenery.
		 */
		public byte[]                                           infomation                     = new byte[PIF_SRH_UNSTABLE_HOTEL_AROUND_INFORMATION_LEN];

		public PIF_SRH_Unstable_hotel_around_traffic            traffic;

		public PIF_SRH_Unstable_hotel_around_food               food;

		public PIF_SRH_Unstable_hotel_around_shop               shop;

		public PIF_SRH_Unstable_hotel_around_leisure            leisure;

		public PIF_SRH_Unstable_hotel_around_scenery            scenery;

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "infomation", "traffic", "food",
					"shop", "leisure", "scenery"});
		}
	}

	/* ホテル周辺交通施設情報 */
	public static class PIF_SRH_Unstable_hotel_around_traffic extends Structure
	{

		/**
		 * category is embedded inline, count is a 16-bit short and percent a single byte; under
		 * default alignment JNA pads the record's end to the alignment of its widest member, so
		 * size() can exceed the sum of the fields.
		 */
		public PIF_SRH_Category_infomation                      category;

		public short     count;

		/**
		 * A signed Java byte: stored values 0 to 127 read unchanged, larger ones read as negative.
		 */
		public byte                                             percent;

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "category", "count", "percent"});
		}
	}

	/* ホテル周辺飲食施設情報 */
	public static class PIF_SRH_Unstable_hotel_around_food extends Structure
	{

		public PIF_SRH_Category_infomation                      category;

		public short     count;

		public byte                                             percent;

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "category", "count", "percent"});
		}
	}

	/* ホテル周辺ショップ情報 */
	public static class PIF_SRH_Unstable_hotel_around_shop extends Structure
	{

		public PIF_SRH_Category_infomation                      category;

		public short     count;

		public byte                                             percent;

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "category", "count", "percent"});
		}
	}

	/* ホテル周辺エンターテイメント情報 */
	public static class PIF_SRH_Unstable_hotel_around_leisure extends Structure
	{

		public PIF_SRH_Category_infomation                      category;

		public short     count;

		public byte                                             percent;

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "category", "count", "percent"});
		}
	}

	/* ホテル周辺観光情報 */
	public static class PIF_SRH_Unstable_hotel_around_scenery extends Structure
	{

		public PIF_SRH_Category_infomation                      category;

		public short     count;

		public byte                                             percent;

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "category", "count", "percent"});
		}
	}

	/**
	 * Tag record of a NativeLong code followed by a 128-byte name; getTagArray steps through an
	 * array of these by size().
	 */
	public static class PIF_SRH_Tag_infomation extends Structure
	{

		/* タグＩＤ */
		public NativeLong                                       tagCode;

		/* タグ名称 */
		public byte[]                                           tagName                        = new byte[PIF_SRH_TAG_INFOMATION_NAME_LEN];

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "tagCode", "tagName"});
		}

		public static class ByValue extends PIF_SRH_Tag_infomation implements Structure.ByValue {}

		public static class ByReference extends PIF_SRH_Tag_infomation implements Structure.ByReference {}
		
		public PIF_SRH_Tag_infomation( )
		{
			super( );
		}

		/**
		 * Reads an existing native tag record in place, as the POI Pointer constructor does.
		 */
		public PIF_SRH_Tag_infomation( Pointer pointer )
		{
			super( pointer );
			this.read( );
		}
	}

	/* カテゴリーパラメータ */
	public static class PIF_SRH_Category_infomation extends Structure
	{

		/* カテゴリーＩＤ */
		public NativeLong                                       categoryCode;

		/* カテゴリー名称 */
		public byte[]                                           categoryName                   = new byte[PIF_SRH_CATEGORY_INFOMATION_NAME_LEN];

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "categoryCode", "categoryName"});
		}
	}

	/* 地域パラメータ */
	public static class PIF_SRH_Region_infomation extends Structure
	{

		/* 地域ＩＤ */
		public long                                             regionCode;

		/* 地域漢字名称 */
		public byte[]                                           regionName                     = new byte[PIF_SRH_REGION_INFOMATION_NAME_LEN];

		/* 地域現地語名称 */
		public byte[]                                           originalName                   = new byte[PIF_SRH_REGION_INFOMATION_NAME_LEN];

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "regionCode", "regionName",
					"originalName"});
		}
	}

	/* インプットコンプリート応答パラメータ */
	public static class PIF_SRH_InputComplete_Recommend extends Structure
	{

		/**
		 * A single inline buffer of PIF_SRH_INPUTCOMPLETE_NAME_LEN bytes, so the record's size is
		 * 256.
		 */
		public byte[]                                           recommend                      = new byte[PIF_SRH_INPUTCOMPLETE_NAME_LEN];

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "recommend"});
		}
	}

	

	/* カテゴリー情報パラメータ */
	public static class PIF_SRH_CategoryParam extends Structure
	{

		/* カテゴリー情報 */
		public NativeLong                                       category;

		/* 地域情報 */
		public long                                             region;

		/* 緯度 */
		public NativeLong                                       latidute;

		/* 経度 */
		public NativeLong                                       longitude;

		/* 半径 */
		public NativeLong                                       redius;

		/* 内部処理用開始インデクス */
		public int                                              start;

		/* 応答個数 */
		public int                                              count;

		/**
		 * As in the other parameter records, the callback pair comes last, after the search
		 * fields, and the CALLBACK object must stay referenced while the request can still call
		 * it.
		 */
		public CALLBACK                           callback;
		public Pointer                            arg;

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "category", "region", "latidute",
					"longitude", "redius", "start", "count", "callback", "arg"});
		}

		public static class ByValue extends PIF_SRH_CategoryParam implements Structure.ByValue {}

		public static class ByReference extends PIF_SRH_CategoryParam implements Structure.ByReference {}
	}

	/* インプットコンプリートパラメータ */
	public static class PIF_SRH_InputCompleteParam extends Structure
	{

		/* 入力ワード */
		public String                                           word;

		public CALLBACK                           callback;
		public Pointer                            arg;

		@Override
		protected java.util.List getFieldOrder( )
		{
			return null;
		}

		public static class ByValue extends PIF_SRH_InputCompleteParam implements Structure.ByValue {}

		public static class ByReference extends PIF_SRH_InputCompleteParam implements Structure.ByReference {}
	}

	/* 周辺条件パラメータ */
	public static class PIF_SRH_AroundParam extends Structure
	{

		/* 緯度 */
		public NativeLong                                       latidute;

		/* 経度 */
		public NativeLong                                       longitude;

		/* 半径 */
		public NativeLong                                       redius;

		/* 内部処理用開始インデクス */
		public int                                              start;

		/* 応答個数 */
		public int                                              count;

		public CALLBACK                           callback;
		public Pointer                            arg;

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "latidute", "longitude", "redius",
					"start", "count", "callback", "arg"});
		}

		public static class ByValue extends PIF_SRH_AroundParam implements Structure.ByValue {}

		public static class ByReference extends PIF_SRH_AroundParam implements Structure.ByReference {}
	}

	/**
	 * Name search record whose word is a String field: JNA writes a pointer to a native copy of
	 * the text rather than inline bytes, so the record's size does not depend on the word's
	 * length.
	 */
	public static class PIF_SRH_NameParam extends Structure
	{

		/* 入力ワード */
		public String                                           word;

		/* 地域情報 */
		public long                                             region;

		/* 緯度 */
		public NativeLong                                       latidute;

		/* 経度 */
		public NativeLong                                       longitude;

		/* 半径 */
		public NativeLong                                       redius;

		/* 内部処理用開始インデクス */
		public int                                              start;

		/* 応答個数 */
		public int                                              count;

		public CALLBACK                           callback;
		public Pointer                            arg;

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "word", "region", "latidute",
					"longitude", "redius", "start", "count", "callback", "arg"});
		}

		public static class ByValue extends PIF_SRH_NameParam implements Structure.ByValue {}

		public static class ByReference extends PIF_SRH_NameParam implements Structure.ByReference {}
	}

	/**
	 * The tag field is one flat buffer sized as PIF_SRH_TAGPARAM_TAG_CNT slots of
	 * PIF_SRH_TAGPARAM_TAG_NAME_LEN bytes, 5 × 100 = 500 bytes, with tagCnt stored separately
	 * after it.
	 */
	public static class PIF_SRH_TagParam extends Structure
	{

		/* タグリスト */
		public byte[]                                           tag                            = new byte[PIF_SRH_TAGPARAM_TAG_CNT
				* PIF_SRH_TAGPARAM_TAG_NAME_LEN];

		/* タグ個数 */
		public int                                              tagCnt;

		/* 地域情報 */
		public long                                             region;

		/* 緯度 */
		public NativeLong                                       latidute;

		/* 経度 */
		public NativeLong      longitude;

		/* 半径 */
		public NativeLong      redius;

		/* 内部処理用開始インデクス */
		public int                                              start;

		/* 応答個数 */
		public int                                              count;

		public CALLBACK                           callback;
		public Pointer                            arg;

		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "tag", "tagCnt", "region", "latidute",
					"longitude", "redius", "start", "count", "callback", "arg"});
		}

		public static class ByValue extends PIF_SRH_TagParam implements Structure.ByValue {}

		public static class ByReference extends PIF_SRH_TagParam implements Structure.ByReference {}
	}

	/* カテゴリー情報コールバックパラメータ */
	public static class PIF_SRH_CategoryArg extends Structure
	{

		/* 応答カテゴリー名称 */
		public String                                           arg;

		/**
		 * arg is a String, so the record holds a single pointer to C text rather than an inline
		 * buffer.
		 */
		@Override
		protected java.util.List getFieldOrder( )
		{
			return Arrays.asList(new String[] { "arg"});
		}
	}

	/* インプットコンプリート */
	public long PIF_SRH_Request_InputComplete(NativeLongByReference phHandleID, PIF_SRH_InputCompleteParam.ByReference eAroundParam);

	/* 周辺検索 */
	public long PIF_SRH_Request_Around(NativeLongByReference phHandleID, PIF_SRH_AroundParam.ByReference eAroundParam);

	/**
	 * Passing a ByReference type makes JNA write the record to native memory before the call, hand
	 * the library its address and read it back afterwards; phHandleID gives the library a pointer
	 * to a C long, read afterwards with getValue().
	 */
	public long PIF_SRH_Request_Name(NativeLongByReference phHandleID, PIF_SRH_NameParam.ByReference eNameParam);

	public long PIF_SRH_Request_Category(NativeLongByReference phHandleID, PIF_SRH_CategoryParam.ByReference eCategoryParam);

	/**
	 * The count is written through pResultCount and read with getValue() after the call returns.
	 */
	public long PIF_SRH_GetResultCount(NativeLong hHandleID, NativeLongByReference pResultCount);

	public long PIF_SRH_Request_Region(NativeLongByReference phHandleID, Pointer eRegionParam);

	public long PIF_SRH_Request_Tag(NativeLongByReference phHandleID, PIF_SRH_TagParam.ByReference eTagParam);

	/**
	 * Destory and Cancel take the handle by value as a NativeLong, so a caller passes
	 * holder.getValue(), not the NativeLongByReference used by the request functions.
	 */
	public void PIF_SRH_Destory(NativeLong handleID);

	public void PIF_SRH_Cancel(NativeLong phHandleID);

	/**
	 * pResult receives an address; getValue() returns it as a Pointer, which the Pointer
	 * constructors of the result records can lay a structure over and read.
	 */
	public NativeLong PIF_SRH_GetResult(NativeLong handleID, int start, int count, PointerByReference pResult);

	/**
	 * Interface fields are implicitly static and final, so the library loads once, when IF_Search
	 * is first initialized; if it cannot be found, Native.loadLibrary throws and the interface
	 * fails to initialize.
	 */
	IF_Search INSTANCE = (IF_Search) Native.loadLibrary(IF_Search.JNA_LIBRARY_NAME, IF_Search.class);
}
