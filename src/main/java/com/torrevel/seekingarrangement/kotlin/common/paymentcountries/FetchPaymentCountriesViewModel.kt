/*
 * Turns the countries use case's network responses into a CountriesState that screens observe
 * through paymentCountries, and also supplies a fixed country list built locally. fetchCountries
 * collects the use case's flow in viewModelScope, mapping Loading and Error straight across and
 * wrapping successful results in Success. The last non-null result is cached in countriesData, so
 * a success without a result repeats the previous list instead of clearing it. resetState rewinds
 * only the exposed state to None and leaves that cache alone. paymentCountriesSimplified is a
 * top-level function that needs no view model and makes no network call.
 */
package com.torrevel.seekingarrangement.kotlin.common.paymentcountries

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.FetchCountriesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Hilt builds this with the use case; an instance lives as long as its ViewModelStoreOwner, so the
 * cache and the published state outlast configuration changes while that owner survives.
 */
@HiltViewModel
class FetchPaymentCountriesViewModel @Inject constructor(
    private val fetchCountriesUseCase: FetchCountriesUseCase
) : ViewModel() {
    /**
     * Starts empty and is written only by fetchCountries, never cleared, so a first-ever success
     * with a null result publishes Success with an empty list.
     */
    private var countriesData: List<PaymentCountryModel> =
        ArrayList()
    /**
     * Starts at None so observers can tell "not fetched or reset" apart from Loading; only this
     * class writes it, screens read the read-only view below.
     */
    private val _paymentCountries =
        MutableStateFlow<CountriesState>(CountriesState.None)
    val paymentCountries: StateFlow<CountriesState> = _paymentCountries
    /**
     * Sets the state to None without touching countriesData. Because StateFlow drops values equal
     * to the current one, resetting first also lets a following Success with an unchanged list
     * reach collectors again.
     */
    fun resetState() {
        _paymentCountries.value = CountriesState.None
    }
    /**
     * Each call starts another collection that runs until the flow completes or viewModelScope is
     * cancelled; earlier collections keep running, so overlapping calls all write the same state
     * in whatever order their responses arrive.
     */
    fun fetchCountries() {
        fetchCountriesUseCase().onEach {
            // Loading and Error replace the state outright and leave countriesData as it was, so a
            // null-result success after an Error still shows the list from before it.
            when (it) {
                is NetworkResponse.Success -> {
                    // Logged at error level on every success; the template prints "null" when the
                    // response has no result, otherwise the list size.
                    Timber.e("paymentCountries=${it.result?.size}")
                    // Keep the previously loaded list when the response has no result
                    if (it.result != null){
                        // For example, a success with 3 countries stores them; a later success
                        // with null skips this assignment and the next line publishes those same 3
                        // again.
                        countriesData = it.result
                    }
                    // Success is a data class, so a list equal to the one already published gives
                    // an equal value and collectors are not notified; two identical successes with
                    // nothing between them produce one emission.
                    _paymentCountries.value = CountriesState.Success(countriesData)
                }
                is NetworkResponse.Loading -> _paymentCountries.value = CountriesState.Loading
                is NetworkResponse.Error -> _paymentCountries.value = CountriesState.Error
            }
        }.launchIn(viewModelScope)
    }
}

/**
 * Builds a fixed list of 243 entries, each passing a two-letter uppercase code as id and a display
 * name, mostly in Simplified Chinese, as countryName. A new ArrayList and new models are created
 * on every call.
 */
fun paymentCountriesSimplified() : List<PaymentCountryModel> {
    // Filled only through add and returned as the read-only List type, though the object
    // underneath stays this ArrayList.
    var countries : ArrayList<PaymentCountryModel> = ArrayList()

    // Callers see this insertion order, which is not sorted by code: IO follows BR and KH follows
    // BI, so a lookup by id has to scan the list.
    countries.add(PaymentCountryModel("AF", "阿富汗"))
    countries.add(PaymentCountryModel("AX", "奥兰群岛"))
    countries.add(PaymentCountryModel("AL", "阿尔巴尼亚"))
    countries.add(PaymentCountryModel("DZ", "阿尔及利亚"))
    countries.add(PaymentCountryModel("AS", "美属萨摩亚"))
    countries.add(PaymentCountryModel("AD", "安道尔"))
    countries.add(PaymentCountryModel("AO", "安哥拉"))
    countries.add(PaymentCountryModel("AI", "安圭拉"))
    countries.add(PaymentCountryModel("AQ", "南极洲"))
    countries.add(PaymentCountryModel("AG", "安提瓜和巴布达"))
    countries.add(PaymentCountryModel("AR", "阿根廷"))
    countries.add(PaymentCountryModel("AM", "亚美尼亚"))
    countries.add(PaymentCountryModel("AW", "阿鲁巴"))
    countries.add(PaymentCountryModel("AU", "澳大利亚"))
    countries.add(PaymentCountryModel("AT", "奥地利"))
    countries.add(PaymentCountryModel("AZ", "阿塞拜疆"))
    countries.add(PaymentCountryModel("BS", "巴哈马"))
    countries.add(PaymentCountryModel("BH", "巴林"))
    countries.add(PaymentCountryModel("BD", "孟加拉国"))
    countries.add(PaymentCountryModel("BB", "巴巴多斯"))
    countries.add(PaymentCountryModel("BY", "白俄罗斯"))
    countries.add(PaymentCountryModel("BE", "比利时"))
    countries.add(PaymentCountryModel("BZ", "伯利兹"))
    countries.add(PaymentCountryModel("BJ", "贝宁"))
    countries.add(PaymentCountryModel("BM", "百慕大"))
    countries.add(PaymentCountryModel("BT", "不丹"))
    countries.add(PaymentCountryModel("BO", "玻利维亚"))
    countries.add(PaymentCountryModel("BA", "波斯尼亚和黑塞哥维那"))
    countries.add(PaymentCountryModel("BW", "博茨瓦纳"))
    countries.add(PaymentCountryModel("BV", "布维岛"))
    countries.add(PaymentCountryModel("BR", "巴西"))
    // PaymentCountryModel is a data class, so contains or indexOf here match on id and countryName
    // together: ("BR", "巴西") is found but ("BR", "") is not.
    countries.add(PaymentCountryModel("IO", "英属印度洋领土"))
    countries.add(PaymentCountryModel("BN", "文莱达鲁萨兰国"))
    countries.add(PaymentCountryModel("BG", "保加利亚"))
    countries.add(PaymentCountryModel("BF", "布基纳法索"))
    countries.add(PaymentCountryModel("BI", "布隆迪"))
    countries.add(PaymentCountryModel("KH", "柬埔寨"))
    countries.add(PaymentCountryModel("CM", "喀麦隆"))
    countries.add(PaymentCountryModel("CA", "加拿大"))
    countries.add(PaymentCountryModel("CV", "佛得角"))
    countries.add(PaymentCountryModel("KY", "开曼群岛"))
    countries.add(PaymentCountryModel("CF", "中非共和国"))
    countries.add(PaymentCountryModel("TD", "乍得"))
    countries.add(PaymentCountryModel("CL", "智利"))
    // Codes are stored uppercase, so an id comparison against this list must supply uppercase or
    // ignore case.
    countries.add(PaymentCountryModel("CN", "中国"))
    countries.add(PaymentCountryModel("CX", "圣诞岛"))
    countries.add(PaymentCountryModel("CC", "科科斯(基林)群岛"))
    countries.add(PaymentCountryModel("CO", "哥伦比亚"))
    countries.add(PaymentCountryModel("KM", "科摩罗"))
    countries.add(PaymentCountryModel("CG", "刚果"))
    countries.add(PaymentCountryModel("CD", "刚果民主共和国"))
    countries.add(PaymentCountryModel("CK", "库克群岛"))
    countries.add(PaymentCountryModel("CR", "哥斯达黎加"))
    countries.add(PaymentCountryModel("CI", "科特迪瓦"))
    countries.add(PaymentCountryModel("HR", "克罗地亚"))
    countries.add(PaymentCountryModel("CU", "古巴"))
    countries.add(PaymentCountryModel("CY", "塞浦路斯"))
    countries.add(PaymentCountryModel("CZ", "捷克共和国"))
    countries.add(PaymentCountryModel("DK", "丹麦"))
    countries.add(PaymentCountryModel("DJ", "吉布"))
    countries.add(PaymentCountryModel("DM", "多米尼加"))
    countries.add(PaymentCountryModel("DO", "多米尼加共和国"))
    countries.add(PaymentCountryModel("EC", "厄瓜多尔"))
    countries.add(PaymentCountryModel("EG", "埃及"))
    countries.add(PaymentCountryModel("GQ", "赤道几内亚"))
    countries.add(PaymentCountryModel("ER", "厄立特里亚"))
    countries.add(PaymentCountryModel("EE", "爱沙尼亚"))
    countries.add(PaymentCountryModel("ET", "埃塞俄比亚"))
    countries.add(PaymentCountryModel("FK", "福克兰群岛(马尔维纳斯)"))
    countries.add(PaymentCountryModel("FO", "法罗群岛"))
    countries.add(PaymentCountryModel("FJ", "斐济"))
    countries.add(PaymentCountryModel("FI", "芬兰"))
    countries.add(PaymentCountryModel("FR", "法国"))
    countries.add(PaymentCountryModel("GF", "法属圭亚那"))
    countries.add(PaymentCountryModel("PF", "法属波利尼西亚"))
    countries.add(PaymentCountryModel("TF", "法属南部领土"))
    countries.add(PaymentCountryModel("GA", "加蓬"))
    countries.add(PaymentCountryModel("GM", "冈比亚"))
    countries.add(PaymentCountryModel("GE", "格鲁吉亚"))
    countries.add(PaymentCountryModel("DE", "德国"))
    countries.add(PaymentCountryModel("GH", "加纳"))
    countries.add(PaymentCountryModel("GI", "直布罗陀"))
    countries.add(PaymentCountryModel("GR", "希腊"))
    countries.add(PaymentCountryModel("GL", "格陵兰"))
    countries.add(PaymentCountryModel("GD", "格林纳达"))
    countries.add(PaymentCountryModel("GP", "瓜德罗普"))
    countries.add(PaymentCountryModel("GU", "关岛"))
    countries.add(PaymentCountryModel("GT", "危地马拉"))
    countries.add(PaymentCountryModel("GG", "根西岛"))
    countries.add(PaymentCountryModel("GN", "几内亚"))
    countries.add(PaymentCountryModel("GW", "几内亚比绍"))
    countries.add(PaymentCountryModel("GY", "圭亚那"))
    countries.add(PaymentCountryModel("HT", "海地"))
    countries.add(PaymentCountryModel("HM", "赫德岛和麦克唐纳群岛"))
    // Names may hold parentheses and other punctuation, as here, so code that parses countryName
    // cannot assume plain words.
    countries.add(PaymentCountryModel("VA", "罗马教廷(梵蒂冈城国)"))
    countries.add(PaymentCountryModel("HN", "洪都拉斯"))
    countries.add(PaymentCountryModel("HK", "香港"))
    countries.add(PaymentCountryModel("HU", "匈牙利"))
    countries.add(PaymentCountryModel("IS", "冰岛"))
    countries.add(PaymentCountryModel("IN", "印度"))
    countries.add(PaymentCountryModel("ID", "印度尼西亚"))
    countries.add(PaymentCountryModel("IR", "伊朗伊斯兰共和国"))
    countries.add(PaymentCountryModel("IQ", "伊拉克"))
    countries.add(PaymentCountryModel("IE", "爱尔兰"))
    countries.add(PaymentCountryModel("IM", "Isle Of Man"))
    countries.add(PaymentCountryModel("IL", "以色列"))
    countries.add(PaymentCountryModel("IT", "意大利"))
    countries.add(PaymentCountryModel("JM", "牙买加"))
    countries.add(PaymentCountryModel("JP", "日本"))
    countries.add(PaymentCountryModel("JE", "泽西"))
    countries.add(PaymentCountryModel("JO", "约旦"))
    countries.add(PaymentCountryModel("KZ", "哈萨克斯坦"))
    countries.add(PaymentCountryModel("KE", "肯尼亚"))
    countries.add(PaymentCountryModel("KI", "基里巴斯"))
    countries.add(PaymentCountryModel("KR", "韩国"))
    countries.add(PaymentCountryModel("KW", "科威特"))
    countries.add(PaymentCountryModel("KG", "吉尔吉斯斯坦"))
    countries.add(PaymentCountryModel("LA", "老挝人民民主共和国"))
    countries.add(PaymentCountryModel("LV", "拉脱维亚"))
    countries.add(PaymentCountryModel("LB", "黎巴嫩"))
    countries.add(PaymentCountryModel("LS", "莱索托"))
    countries.add(PaymentCountryModel("LR", "利比里亚"))
    countries.add(PaymentCountryModel("LY", "阿拉伯利比亚民众国"))
    countries.add(PaymentCountryModel("LI", "列支敦士登"))
    countries.add(PaymentCountryModel("LT", "立陶宛"))
    countries.add(PaymentCountryModel("LU", "卢森堡"))
    countries.add(PaymentCountryModel("MO", "澳门"))
    countries.add(PaymentCountryModel("MK", "马其顿"))
    countries.add(PaymentCountryModel("MG", "马达加斯加"))
    countries.add(PaymentCountryModel("MW", "马拉维"))
    countries.add(PaymentCountryModel("MY", "马来西亚"))
    countries.add(PaymentCountryModel("MV", "马尔代夫"))
    countries.add(PaymentCountryModel("ML", "玛丽"))
    countries.add(PaymentCountryModel("MT", "马耳他"))
    countries.add(PaymentCountryModel("MH", "马绍尔群岛"))
    countries.add(PaymentCountryModel("MQ", "马提尼克"))
    countries.add(PaymentCountryModel("MR", "茅利塔尼亚"))
    countries.add(PaymentCountryModel("MU", "毛里求斯"))
    countries.add(PaymentCountryModel("YT", "马约特"))
    countries.add(PaymentCountryModel("MX", "墨西哥"))
    countries.add(PaymentCountryModel("FM", "密克罗尼西亚联邦"))
    countries.add(PaymentCountryModel("MD", "摩尔多瓦"))
    countries.add(PaymentCountryModel("MC", "摩纳哥"))
    countries.add(PaymentCountryModel("MN", "蒙古"))
    countries.add(PaymentCountryModel("ME", "黑山"))
    countries.add(PaymentCountryModel("MS", "蒙特塞拉特岛"))
    countries.add(PaymentCountryModel("MA", "摩洛哥"))
    countries.add(PaymentCountryModel("MZ", "莫桑比克"))
    countries.add(PaymentCountryModel("MM", "缅甸"))
    countries.add(PaymentCountryModel("NA", "纳米比亚"))
    countries.add(PaymentCountryModel("NR", "瑙鲁"))
    countries.add(PaymentCountryModel("NP", "尼泊尔"))
    countries.add(PaymentCountryModel("NL", "荷兰"))
    countries.add(PaymentCountryModel("AN", "荷属安的列斯群岛"))
    // Entries are added in one fixed sequence, so an index taken from one call's result points to
    // the same country in another call's result.
    countries.add(PaymentCountryModel("NC", "New Caledonia"))
    countries.add(PaymentCountryModel("NZ", "新西兰"))
    countries.add(PaymentCountryModel("NI", "尼加拉瓜"))
    countries.add(PaymentCountryModel("NE", "尼日尔"))
    countries.add(PaymentCountryModel("NG", "尼日利亚"))
    countries.add(PaymentCountryModel("NU", "纽埃"))
    countries.add(PaymentCountryModel("MP", "北马里亚纳群岛"))
    countries.add(PaymentCountryModel("NO", "挪威"))
    countries.add(PaymentCountryModel("OM", "阿曼"))
    countries.add(PaymentCountryModel("PK", "巴基斯坦"))
    countries.add(PaymentCountryModel("PW", "帕劳"))
    countries.add(PaymentCountryModel("PS", "巴勒斯坦领土，被占领"))
    countries.add(PaymentCountryModel("PA", "巴拿马"))
    countries.add(PaymentCountryModel("PG", "巴布亚新几内亚"))
    countries.add(PaymentCountryModel("PY", "巴拉圭"))
    countries.add(PaymentCountryModel("PE", "秘鲁"))
    countries.add(PaymentCountryModel("PH", "菲律宾"))
    countries.add(PaymentCountryModel("PN", "皮特凯恩"))
    countries.add(PaymentCountryModel("PL", "波兰"))
    countries.add(PaymentCountryModel("PT", "葡萄牙"))
    countries.add(PaymentCountryModel("PR", "波多黎各"))
    countries.add(PaymentCountryModel("QA", "卡塔尔"))
    countries.add(PaymentCountryModel("RE", "团聚"))
    countries.add(PaymentCountryModel("RO", "罗马尼亚"))
    countries.add(PaymentCountryModel("RU", "俄罗斯联邦"))
    countries.add(PaymentCountryModel("RW", "卢旺达"))
    countries.add(PaymentCountryModel("BL", "圣巴泰勒米"))
    countries.add(PaymentCountryModel("SH", "圣赫勒拿"))
    countries.add(PaymentCountryModel("KN", "圣基茨和尼维斯"))
    countries.add(PaymentCountryModel("LC", "圣卢西亚"))
    countries.add(PaymentCountryModel("MF", "圣马丁"))
    countries.add(PaymentCountryModel("PM", "圣皮埃尔和密克隆"))
    countries.add(PaymentCountryModel("VC", "圣文森特和格林纳丁斯"))
    countries.add(PaymentCountryModel("WS", "萨摩亚"))
    countries.add(PaymentCountryModel("SM", "圣马力诺"))
    countries.add(PaymentCountryModel("ST", "圣多美和普林西比"))
    countries.add(PaymentCountryModel("SA", "沙特阿拉伯"))
    countries.add(PaymentCountryModel("SN", "塞内加尔"))
    countries.add(PaymentCountryModel("RS", "塞尔维亚"))
    countries.add(PaymentCountryModel("SC", "塞舌耳"))
    countries.add(PaymentCountryModel("SL", "塞拉利昂"))
    countries.add(PaymentCountryModel("SG", "新加坡"))
    countries.add(PaymentCountryModel("SK", "斯洛伐克"))
    countries.add(PaymentCountryModel("SI", "斯洛文尼亚"))
    countries.add(PaymentCountryModel("SB", "所罗门群岛"))
    countries.add(PaymentCountryModel("SO", "索马里"))
    countries.add(PaymentCountryModel("ZA", "南非"))
    countries.add(PaymentCountryModel("GS", "南乔治亚和南桑威奇群岛"))
    countries.add(PaymentCountryModel("ES", "西班牙"))
    countries.add(PaymentCountryModel("LK", "斯里兰卡"))
    countries.add(PaymentCountryModel("SD", "苏丹"))
    countries.add(PaymentCountryModel("SR", "苏里南"))
    countries.add(PaymentCountryModel("SJ", "斯瓦尔巴和扬马延"))
    countries.add(PaymentCountryModel("SZ", "斯威士兰"))
    countries.add(PaymentCountryModel("SE", "瑞典"))
    countries.add(PaymentCountryModel("CH", "瑞士"))
    countries.add(PaymentCountryModel("SY", "阿拉伯叙利亚共和国"))
    countries.add(PaymentCountryModel("TW", "中国台湾"))
    countries.add(PaymentCountryModel("TJ", "塔吉克斯坦共和国"))
    countries.add(PaymentCountryModel("TZ", "坦桑尼亚"))
    countries.add(PaymentCountryModel("TH", "泰国"))
    countries.add(PaymentCountryModel("TL", "东帝汶"))
    countries.add(PaymentCountryModel("TG", "多哥"))
    countries.add(PaymentCountryModel("TK", "托克劳"))
    countries.add(PaymentCountryModel("TO", "汤加"))
    countries.add(PaymentCountryModel("TT", "特立尼达和多巴哥"))
    countries.add(PaymentCountryModel("TN", "突尼斯"))
    countries.add(PaymentCountryModel("TR", "土耳其"))
    countries.add(PaymentCountryModel("TM", "土库曼斯坦"))
    countries.add(PaymentCountryModel("TC", "特克斯和凯科斯群岛"))
    countries.add(PaymentCountryModel("TV", "图瓦卢"))
    countries.add(PaymentCountryModel("UG", "乌干达"))
    countries.add(PaymentCountryModel("UA", "乌克兰"))
    countries.add(PaymentCountryModel("AE", "阿拉伯联合酋长国"))
    countries.add(PaymentCountryModel("GB", "英国"))
    countries.add(PaymentCountryModel("US", "美国"))
    countries.add(PaymentCountryModel("UM", "美国本土外小岛屿"))
    countries.add(PaymentCountryModel("UY", "乌拉圭"))
    countries.add(PaymentCountryModel("UZ", "乌兹别克斯坦"))
    countries.add(PaymentCountryModel("VU", "瓦努阿图"))
    countries.add(PaymentCountryModel("VE", "委内瑞拉"))
    countries.add(PaymentCountryModel("VN", "越南"))
    countries.add(PaymentCountryModel("VG", "英属维尔京群岛"))
    countries.add(PaymentCountryModel("VI", "美属维京群岛"))
    countries.add(PaymentCountryModel("WF", "瓦利斯和富图纳"))
    countries.add(PaymentCountryModel("EH", "西撒哈拉"))
    countries.add(PaymentCountryModel("YE", "也门"))
    countries.add(PaymentCountryModel("ZM", "赞比亚"))
    // The last entry brings the count to 243, with index 0 being AF and index 242 being ZW.
    countries.add(PaymentCountryModel("ZW", "津巴布韦"))

    // Since every call makes new models with var fields, a caller that edits an entry changes only
    // its own copy, not later results.
    return countries
}
