package core.app.main.data.interactor;

/**
 * The ad aggregator's service as the banner receiver looks it up (Koin); the receiver's own calls
 * go to the aggregator directly, so it has no members of its own yet.
 */
public final class JerryAdInteractor {
}
