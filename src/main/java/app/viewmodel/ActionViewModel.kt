package app.viewmodel

import androidx.lifecycle.ViewModel
import ads.launchInViewModel
import app.feedback.GamesRepository
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.ConfigBean
import com.games.yikegames.logic.model.FeedBackBean
import com.games.yikegames.logic.model.PlayBean
import com.games.yikegames.logic.network.model.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Every stream below is a replay = 1 shared flow. A collector that subscribes late still gets the
 * most recent response, and each new emission replaces the one being replayed.
 */
class ActionViewModel : ViewModel() {

    /**
     * Only the public flows are exposed to callers. The private ones are never emitted to or read
     * inside this class.
     */
    private val _session = MutableSharedFlow<BaseResponse>( replay = 1)
    private val session: SharedFlow<BaseResponse> = _session
    private val _profile = MutableSharedFlow<BaseResponse>( replay = 1)
    val profile: SharedFlow<BaseResponse> = _profile
    private val _gameList = MutableSharedFlow<BaseResponse>( replay = 1)
    val gameList: SharedFlow<BaseResponse> = _gameList
    private val _token = MutableSharedFlow<BaseResponse>( replay = 1)
    private val token: SharedFlow<BaseResponse> = _token
    private val _categories = MutableSharedFlow<BaseResponse>( replay = 1)
    val categories: SharedFlow<BaseResponse> = _categories
    private val _history = MutableSharedFlow<BaseResponse>( replay = 1)
    private val history: SharedFlow<BaseResponse> = _history
    private val _hotkeys = MutableSharedFlow<BaseResponse>( replay = 1)
    val hotkeys: SharedFlow<BaseResponse> = _hotkeys
    private val _message = MutableSharedFlow<BaseResponse>( replay = 1)
    private val message: SharedFlow<BaseResponse> = _message
    private val _searchResults = MutableSharedFlow<BaseResponse>( replay = 1)
    val searchResults: SharedFlow<BaseResponse> = _searchResults
    private val _page = MutableSharedFlow<BaseResponse>( replay = 1)
    private val page: SharedFlow<BaseResponse> = _page
    private val _gameInfo = MutableSharedFlow<BaseResponse>( replay = 1)
    val gameInfo: SharedFlow<BaseResponse> = _gameInfo
    private val _comment = MutableSharedFlow<BaseResponse>( replay = 1)
    val comment: SharedFlow<BaseResponse> = _comment
    private val _like = MutableSharedFlow<BaseResponse>( replay = 1)
    val like: SharedFlow<BaseResponse> = _like
    private val _share = MutableSharedFlow<BaseResponse>( replay = 1)
    private val share: SharedFlow<BaseResponse> = _share
    private val _favorite = MutableSharedFlow<BaseResponse>( replay = 1)
    val favorite: SharedFlow<BaseResponse> = _favorite
    private val _historyDeletion = MutableSharedFlow<BaseResponse>( replay = 1)
    val historyDeletion: SharedFlow<BaseResponse> = _historyDeletion
    private val _gameHistory = MutableSharedFlow<BaseResponse>( replay = 1)
    val gameHistory: SharedFlow<BaseResponse> = _gameHistory
    private val _appConfig = MutableSharedFlow<BaseResponse>( replay = 1)
    val appConfig: SharedFlow<BaseResponse> = _appConfig
    private val _record = MutableSharedFlow<BaseResponse>( replay = 1)
    val record: SharedFlow<BaseResponse> = _record
    private val _banners = MutableSharedFlow<BaseResponse>( replay = 1)
    val banners: SharedFlow<BaseResponse> = _banners
    private val _deviceReport = MutableSharedFlow<BaseResponse>( replay = 1)
    val deviceReport: SharedFlow<BaseResponse> = _deviceReport
    private val _gameRank = MutableSharedFlow<BaseResponse>( replay = 1)
    val gameRank: SharedFlow<BaseResponse> = _gameRank
    private val _paymentMethods = MutableSharedFlow<BaseResponse>( replay = 1)
    val paymentMethods: SharedFlow<BaseResponse> = _paymentMethods
    private val _versionConfig = MutableSharedFlow<BaseResponse>( replay = 1)
    val versionConfig: SharedFlow<BaseResponse> = _versionConfig
    private val _tag = MutableSharedFlow<BaseResponse>( replay = 1)
    private val tag: SharedFlow<BaseResponse> = _tag
    private val _recommendedGames = MutableSharedFlow<BaseResponse>( replay = 1)
    val recommendedGames: SharedFlow<BaseResponse> = _recommendedGames
    private val _feedback = MutableSharedFlow<BaseResponse>( replay = 1)
    val feedback: SharedFlow<BaseResponse> = _feedback
    private val _send = MutableSharedFlow<BaseResponse>( replay = 1)
    private val send: SharedFlow<BaseResponse> = _send
    private val _widgets = MutableSharedFlow<BaseResponse>( replay = 1)
    val widgets: SharedFlow<BaseResponse> = _widgets
    private val _popups = MutableSharedFlow<BaseResponse>( replay = 1)
    val popups: SharedFlow<BaseResponse> = _popups


    /**
     * The fetchGamesByMid response is published on gameList, not on appConfig or record. Anything collecting
     * gameList cannot tell it apart from the responses of loadGamesByMark and loadGamesByCategory.
     */
    fun loadGamesByMid(mid: String, ruleId: String, pageNo: Int, pageSize: Int) {
        // Each call starts its own coroutine in the ViewModel scope. Two overlapping calls race,
        // and whichever response arrives last is the one that is replayed.
        launchInViewModel {
            GamesRepository.fetchGamesByMid(mid, ruleId, pageNo, pageSize).collect(object :
                FlowCollector<BaseResponse> {
                // value.data must be a PlayBean or null. Any other non-null type throws
                // ClassCastException at the cast.
                override suspend fun emit(value: BaseResponse) {
                    // tag the returned play data with the requested id
                    var data: PlayBean? = value.data as PlayBean?
                    data?.id = Integer.parseInt(mid)
                    _gameList.emit(value)
                }

            });

        }
    }

    /**
     * This shares the gameList stream with loadGamesByMid and loadGamesByCategory, so the most recent
     * of the three overwrites the replayed value.
     */
    fun loadGamesByMark(mark: String, pageNo: Int , pageSize: Int) {
        launchInViewModel {
            GamesRepository.fetchGamesByMark(mark, pageNo, pageSize).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _gameList.emit(value)
                }

            });

        }
    }

    fun loadHistory( pageNo: Int, pageSize: Int) {
        launchInViewModel {
            GamesRepository.fetchHistory( pageNo, pageSize).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _gameHistory.emit(value)
                }

            });

        }
    }
    /**
     * The game rank is published on gameRank.
     */
    fun loadGameRank(cid: String, pageNo: Int, pageSize: Int) {
        launchInViewModel {
            GamesRepository.fetchGameRank(cid, pageNo, pageSize).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _gameRank.emit(value)
                }

            });

        }
    }
    /**
     * Games found by name are published on searchResults.
     */
    fun searchGames(name: String, pageNo: Int, pageSize: Int) {
        launchInViewModel {
            GamesRepository.searchGames(name, pageNo, pageSize).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _searchResults.emit(value)
                }

            });

        }
    }
    /**
     * The banner list is published on banners.
     */
    fun loadBanners() {
        launchInViewModel {
            GamesRepository.fetchBanners( ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _banners.emit(value)
                }

            });

        }
    }
    /**
     * The widget list is published on widgets.
     */
    fun loadWidgets() {
        launchInViewModel {
            GamesRepository.fetchWidgets( ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _widgets.emit(value)
                }

            });

        }
    }
    /**
     * The payment methods for uid are published on paymentMethods.
     */
    fun loadPaymentMethods(uid: String) {
        launchInViewModel {
            GamesRepository.fetchPaymentMethods( uid ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _paymentMethods.emit(value)
                }

            });

        }
    }
    /**
     * The popups are published on popups, while loadRecommend feeds the recommendedGames stream.
     */
    fun loadPopups() {
        launchInViewModel {
            GamesRepository.fetchPopups( ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _popups.emit(value)
                }

            });

        }
    }

    /**
     * The fetchRecommend response for code is published on recommendedGames.
     */
    fun loadRecommend(code: String) {
        launchInViewModel {
            GamesRepository.fetchRecommend( code ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _recommendedGames.emit(value)
                }

            });

        }
    }
    fun loadVersionConfig() {
        launchInViewModel {
            GamesRepository.fetchVersionConfig( ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _versionConfig.emit(value)
                }

            });

        }
    }
    /**
     * Each emitted response for the submitted feedback goes to feedback. Collectors get the latest
     * result even if they subscribe after it arrives.
     */
    fun sendFeedback(feedBackBean: FeedBackBean) {
        launchInViewModel {
            GamesRepository.submitFeedback( feedBackBean ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _feedback.emit(value)
                }

            });

        }
    }
    /**
     * All seven values are passed through as strings, unchanged and in this order. The response is
     * published on deviceReport.
     */
    fun reportDevice( code: String,gaid: String, time: String, device: String,dvId: String, longitude: String, latitude: String) {
        launchInViewModel {
            GamesRepository.addDevice( code,gaid,time,device, dvId, longitude, latitude ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _deviceReport.emit(value)
                }

            });

        }
    }
    /**
     * The deleteHistory response for code is published on historyDeletion.
     */
    fun deleteHistory(code: String) {
        launchInViewModel {
            GamesRepository.deleteHistory( code ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _historyDeletion.emit(value)
                }

            });

        }
    }

    /**
     * The fetchGamesByCategory response is published on gameList, alongside loadGamesByMid and
     * loadGamesByMark.
     */
    fun loadGamesByCategory(cid: String, pageNo: Int, pageSize: Int) {
        launchInViewModel {
            GamesRepository.fetchGamesByCategory( cid, pageNo, pageSize ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _gameList.emit(value)
                }

            });

        }
    }

    /**
     * The fetchConfig response is read as a ConfigBean. It is stored globally and published on appConfig.
     */
    fun loadConfig() {
        launchInViewModel {
            GamesRepository.fetchConfig( ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    // value.data must be a ConfigBean or null. Any other non-null type throws
                    // ClassCastException.
                    var configBean: ConfigBean? = value.data as ConfigBean?
                    configBean?.let {
                        // The global is updated before the emit, so an appConfig collector that reads
                        // APP.configBean sees the new value. A null payload leaves the previous
                        // global in place.
                        APP.configBean = it
                    }
                    _appConfig.emit(value)
                }

            });

        }
    }
    /**
     * loadDetail and loadProInfo both publish on gameInfo. A collector sees only whichever response came
     * last and cannot tell which call produced it.
     */
    fun loadDetail(code: String) {
        launchInViewModel {
            GamesRepository.fetchDetail(code).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _gameInfo.emit(value)
                }

            });

        }
    }
    /**
     * The fetchProInfo response shares the gameInfo stream with loadDetail.
     */
    fun loadProInfo(code: String) {
        launchInViewModel {
            GamesRepository.fetchProInfo(code).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _gameInfo.emit(value)
                }

            });

        }
    }
    /**
     * The search hotkeys are published on hotkeys.
     */
    fun loadHotkeys() {
        launchInViewModel {
            GamesRepository.fetchHotkeys( ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _hotkeys.emit(value)
                }

            });

        }
    }
    /**
     * The categories for the given page are published on categories. A later page replaces the
     * replayed one rather than adding to it.
     */
    fun loadCategories( pageNo: Int, pageSize: Int) {
        launchInViewModel {
            GamesRepository.fetchCategories( pageNo, pageSize ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _categories.emit(value)
                }


            });

        }
    }
}
