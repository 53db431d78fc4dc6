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
    private val _config = MutableSharedFlow<BaseResponse>( replay = 1)
    val config: SharedFlow<BaseResponse> = _config
    private val _token = MutableSharedFlow<BaseResponse>( replay = 1)
    private val token: SharedFlow<BaseResponse> = _token
    private val _rating = MutableSharedFlow<BaseResponse>( replay = 1)
    val rating: SharedFlow<BaseResponse> = _rating
    private val _history = MutableSharedFlow<BaseResponse>( replay = 1)
    private val history: SharedFlow<BaseResponse> = _history
    private val _banner = MutableSharedFlow<BaseResponse>( replay = 1)
    val banner: SharedFlow<BaseResponse> = _banner
    private val _message = MutableSharedFlow<BaseResponse>( replay = 1)
    private val message: SharedFlow<BaseResponse> = _message
    private val _key = MutableSharedFlow<BaseResponse>( replay = 1)
    val key: SharedFlow<BaseResponse> = _key
    private val _page = MutableSharedFlow<BaseResponse>( replay = 1)
    private val page: SharedFlow<BaseResponse> = _page
    private val _post = MutableSharedFlow<BaseResponse>( replay = 1)
    val post: SharedFlow<BaseResponse> = _post
    private val _comment = MutableSharedFlow<BaseResponse>( replay = 1)
    val comment: SharedFlow<BaseResponse> = _comment
    private val _like = MutableSharedFlow<BaseResponse>( replay = 1)
    val like: SharedFlow<BaseResponse> = _like
    private val _share = MutableSharedFlow<BaseResponse>( replay = 1)
    private val share: SharedFlow<BaseResponse> = _share
    private val _favorite = MutableSharedFlow<BaseResponse>( replay = 1)
    val favorite: SharedFlow<BaseResponse> = _favorite
    private val _follow = MutableSharedFlow<BaseResponse>( replay = 1)
    val follow: SharedFlow<BaseResponse> = _follow
    private val _download = MutableSharedFlow<BaseResponse>( replay = 1)
    val download: SharedFlow<BaseResponse> = _download
    private val _play = MutableSharedFlow<BaseResponse>( replay = 1)
    val play: SharedFlow<BaseResponse> = _play
    private val _record = MutableSharedFlow<BaseResponse>( replay = 1)
    val record: SharedFlow<BaseResponse> = _record
    private val _report = MutableSharedFlow<BaseResponse>( replay = 1)
    val report: SharedFlow<BaseResponse> = _report
    private val _collect = MutableSharedFlow<BaseResponse>( replay = 1)
    val collect: SharedFlow<BaseResponse> = _collect
    private val _review = MutableSharedFlow<BaseResponse>( replay = 1)
    val review: SharedFlow<BaseResponse> = _review
    private val _user = MutableSharedFlow<BaseResponse>( replay = 1)
    val user: SharedFlow<BaseResponse> = _user
    private val _list = MutableSharedFlow<BaseResponse>( replay = 1)
    val list: SharedFlow<BaseResponse> = _list
    private val _tag = MutableSharedFlow<BaseResponse>( replay = 1)
    private val tag: SharedFlow<BaseResponse> = _tag
    private val _notice = MutableSharedFlow<BaseResponse>( replay = 1)
    val notice: SharedFlow<BaseResponse> = _notice
    private val _feedback = MutableSharedFlow<BaseResponse>( replay = 1)
    val feedback: SharedFlow<BaseResponse> = _feedback
    private val _send = MutableSharedFlow<BaseResponse>( replay = 1)
    private val send: SharedFlow<BaseResponse> = _send
    private val _stats = MutableSharedFlow<BaseResponse>( replay = 1)
    val stats: SharedFlow<BaseResponse> = _stats
    private val _log = MutableSharedFlow<BaseResponse>( replay = 1)
    val log: SharedFlow<BaseResponse> = _log


    /**
     * The searchGames response is published on config, not on play or record. Anything collecting
     * config cannot tell it apart from the responses of saveMark and loadPlayCount.
     */
    fun recordPlay(mid: String, ruleId: String, pageNo: Int, pageSize: Int) {
        // Each call starts its own coroutine in the ViewModel scope. Two overlapping calls race,
        // and whichever response arrives last is the one that is replayed.
        launchInViewModel {
            GamesRepository.searchGames(mid, ruleId, pageNo, pageSize).collect(object :
                FlowCollector<BaseResponse> {
                // value.data must be a PlayBean or null. Any other non-null type throws
                // ClassCastException at the cast.
                override suspend fun emit(value: BaseResponse) {
                    // tag the returned play data with the requested id
                    var data: PlayBean? = value.data as PlayBean?
                    data?.id = Integer.parseInt(mid)
                    _config.emit(value)
                }

            });

        }
    }

    /**
     * This shares the config stream with recordPlay and loadPlayCount, so the most recent of the
     * three overwrites the replayed value.
     */
    fun saveMark(mark: String, pageNo: Int , pageSize: Int) {
        launchInViewModel {
            GamesRepository.fetchCategory(mark, pageNo, pageSize).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _config.emit(value)
                }

            });

        }
    }

    fun loadDownloads( pageNo: Int, pageSize: Int) {
        launchInViewModel {
            GamesRepository.fetchHistory( pageNo, pageSize).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _download.emit(value)
                }

            });

        }
    }
    /**
     * Search results are published on review. The names of this method and its stream do not match
     * the repository call.
     */
    fun loadReviews(cid: String, pageNo: Int, pageSize: Int) {
        launchInViewModel {
            GamesRepository.fetchSearchResults(cid, pageNo, pageSize).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _review.emit(value)
                }

            });

        }
    }
    /**
     * Comments fetched by key are published on key.
     */
    fun fetchKey(key: String, pageNo: Int, pageSize: Int) {
        launchInViewModel {
            GamesRepository.fetchComments(key, pageNo, pageSize).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _key.emit(value)
                }

            });

        }
    }
    /**
     * The fetchConfig response is published on report, not on config.
     */
    fun loadReports() {
        launchInViewModel {
            GamesRepository.fetchConfig( ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _report.emit(value)
                }

            });

        }
    }
    /**
     * The fetchVersion response is published on stats.
     */
    fun loadStats() {
        launchInViewModel {
            GamesRepository.fetchVersion( ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _stats.emit(value)
                }

            });

        }
    }
    /**
     * The fetchTags response for uid is published on user.
     */
    fun loadUser(uid: String) {
        launchInViewModel {
            GamesRepository.fetchTags( uid ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _user.emit(value)
                }

            });

        }
    }
    /**
     * The fetchNotice response is published on log, while loadNotices feeds the notice stream.
     */
    fun loadLogs() {
        launchInViewModel {
            GamesRepository.fetchNotice( ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _log.emit(value)
                }

            });

        }
    }

    /**
     * The fetchRecommend response for code is published on notice.
     */
    fun loadNotices(code: String) {
        launchInViewModel {
            GamesRepository.fetchRecommend( code ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _notice.emit(value)
                }

            });

        }
    }
    fun loadLists() {
        launchInViewModel {
            GamesRepository.fetchAll( ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _list.emit(value)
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
     * published on collect.
     */
    fun reportDevice( code: String,gaid: String, time: String, device: String,dvId: String, longitude: String, latitude: String) {
        launchInViewModel {
            GamesRepository.uploadDetail( code,gaid,time,device, dvId, longitude, latitude ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _collect.emit(value)
                }

            });

        }
    }
    /**
     * The fetchUserInfo response for id is published on follow.
     */
    fun followItem(id: String) {
        launchInViewModel {
            GamesRepository.fetchUserInfo( id ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _follow.emit(value)
                }

            });

        }
    }

    /**
     * The fetchPage response is published on config, alongside recordPlay and saveMark.
     */
    fun loadPlayCount(cid: String, pageNo: Int, pageSize: Int) {
        launchInViewModel {
            GamesRepository.fetchPage( cid, pageNo, pageSize ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _config.emit(value)
                }

            });

        }
    }

    /**
     * The fetchHome response is read as a ConfigBean. It is stored globally and published on play.
     */
    fun loadConfig() {
        launchInViewModel {
            GamesRepository.fetchHome( ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    // value.data must be a ConfigBean or null. Any other non-null type throws
                    // ClassCastException.
                    var configBean: ConfigBean? = value.data as ConfigBean?
                    configBean?.let {
                        // The global is updated before the emit, so a play collector that reads
                        // APP.configBean sees the new value. A null payload leaves the previous
                        // global in place.
                        APP.configBean = it
                    }
                    _play.emit(value)
                }

            });

        }
    }
    /**
     * postComment and postLike both publish on post. A collector sees only whichever response came
     * last and cannot tell which call produced it.
     */
    fun postComment(code: String) {
        launchInViewModel {
            GamesRepository.fetchDetail(code).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _post.emit(value)
                }

            });

        }
    }
    /**
     * The fetchUserGames response shares the post stream with postComment.
     */
    fun postLike(code: String) {
        launchInViewModel {
            GamesRepository.fetchUserGames(code).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _post.emit(value)
                }

            });

        }
    }
    /**
     * The fetchTopList response is published on banner.
     */
    fun loadBanners() {
        launchInViewModel {
            GamesRepository.fetchTopList( ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _banner.emit(value)
                }

            });

        }
    }
    /**
     * The fetchRange response for the given page is published on rating. A later page replaces the
     * replayed one rather than adding to it.
     */
    fun loadRatings( pageNo: Int, pageSize: Int) {
        launchInViewModel {
            GamesRepository.fetchRange( pageNo, pageSize ).collect(object :
                FlowCollector<BaseResponse> {
                override suspend fun emit(value: BaseResponse) {
                    _rating.emit(value)
                }


            });

        }
    }
}
